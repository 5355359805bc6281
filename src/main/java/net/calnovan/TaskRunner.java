package net.calnovan;

/**
 * A view that shows the task list (LooveeService.setTaskRunner): told to refresh when the tasks
 * change.
 */
public interface TaskRunner {

    void refresh();
}
