/*
 * The level picker in ContentView, built from XML through the two-argument constructor, with
 * LevelInfo pairs as its choice values.
 */
package com.jalletia.zsddq.util;

import android.content.Context;
import android.util.AttributeSet;

import com.jalletia.util.TypeChoiceView;

import java.io.Serializable;

public class LevelChoiceView extends TypeChoiceView {
    /**
     * A row id and level pair that LevelChangeListener reads back from the selected choice.
     */
    public static class LevelInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public int id;
        public int level;

        public LevelInfo(int id, int level) {
            this.id = id;
            this.level = level;
        }
    }

    public LevelChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
