/*
 * True only when the field holds no characters; spaces count as text.
 */
package com.zalnera.skillsurvey;

import android.text.TextUtils;
import android.widget.EditText;

public class Utility {

    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText());
    }
}
