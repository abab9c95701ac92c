package scheduling;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher of the tracking jobs: kotlinx's IO threads (database and network work). */
public final class TaskDispatchers {
    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
