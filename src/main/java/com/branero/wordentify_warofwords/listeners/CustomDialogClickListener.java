/*
 * Callbacks for a CustomDialog's two buttons; Game finishes on button 1 and only dismisses on
 * button 2.
 */
package com.branero.wordentify_warofwords.listeners;

import com.branero.wordentify_warofwords.utilities.CustomDialog;

public interface CustomDialogClickListener {
    void button1Click(CustomDialog dialog);

    void button2Click(CustomDialog dialog);
}
