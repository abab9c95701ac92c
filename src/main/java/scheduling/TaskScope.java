package scheduling;

import kotlinx.coroutines.CoroutineScope;

/** A kotlinx {@link CoroutineScope} the tracking jobs are launched in. */
public interface TaskScope extends CoroutineScope {
}
