/*
 * Click listener that forwards every click on its view to the SkillThrowEgg's handleClick.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

class EggClickListener implements View.OnClickListener {

    final SkillThrowEgg egg;

    EggClickListener(SkillThrowEgg egg) {
        this.egg = egg;
    }

    @Override
    public void onClick(View v) {
        egg.handleClick();
    }
}
