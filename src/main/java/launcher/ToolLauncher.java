package launcher;

import android.content.Context;
import android.content.Intent;

import com.solroto.clean.ui.softwarecheck.SoftwareCheckActivity;

/** Opens the cleaning module's tool screens from any context. */
public final class ToolLauncher {
    public static final ToolLauncher INSTANCE = new ToolLauncher();

    /** Opens the software check; the context may be the Application, so in a new task. */
    public void startSoftwareCheck(Context context) {
        context.startActivity(new Intent(context, SoftwareCheckActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
