package com.solroto.clean.model;

/** The kinds of junk a scan finds and a clean removes. */
public enum ScanningResultType {
    MEMORY_JUNK, CACHE_JUNK, AD_JUNK, UNINSTALL_JUNK, APK_JUNK
}
