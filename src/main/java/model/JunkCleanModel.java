package model;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

/** The junk found by kind, to be cleaned; the flags tell whether every item of a kind is chosen. */
public class JunkCleanModel {
    public final Map<ScanningResultType, ArrayList<FirstJunkInfo>> junkMap = new EnumMap<>(ScanningResultType.class);
    public boolean runCheckAll = true;
    public boolean runCachesCheckAll = true;
}
