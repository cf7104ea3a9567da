package com.melrivia.youti.util;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * HomeActivity's bottom tabs (ftab_dd); FragmentTabHost does all it calls.
 */
public class FastFragmentTabHost extends FragmentTabHost {

    public FastFragmentTabHost(Context context) {
        super(context);
    }

    public FastFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
