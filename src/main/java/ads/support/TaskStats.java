/*
 * Read access to UI-thread task timing: the largest per-task and total milliseconds as nullable
 * Long values, plus task lists.
 */
package ads.support;

import java.util.List;

public interface TaskStats
{
    Long getMaxTimePerTaskInUiThreadMillis();
    
    List getTaskStats();
    
    List getTasks();
    
    Long getTotalTimeInUiThreadMillis();
}
