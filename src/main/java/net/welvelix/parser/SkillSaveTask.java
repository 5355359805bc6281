/*
 * Receives the skill list as the first element of its params array and stores each entry in list
 * order.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import net.dalrira.SkillInfo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Writes the parsed skills into App.sessionStore through BackgroundTask's doInBackground.
 */
class SkillSaveTask extends BackgroundTask {
    final SkillListParser parser;
    
    SkillSaveTask(SkillListParser skillListParser) {
        this.parser = skillListParser;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast needs the array to really be an ArrayList[], which saveSkills passes. A plain
        // Object[] would throw ClassCastException.
        return saveItems((ArrayList[]) params);
    }
    
    protected Void saveItems(ArrayList... params) {
        // Only params[0] is read, so any further lists are ignored. Every element must be a
        // SkillInfo, or the cast fails.
        Iterator iterator = params[0].iterator();
        while (iterator.hasNext()) {
            App.sessionStore.addSkill((SkillInfo) iterator.next());
        }
        return null;
    }
}
