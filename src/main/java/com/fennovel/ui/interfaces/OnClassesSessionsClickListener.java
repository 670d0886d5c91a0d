/*
 * Reports a tapped session together with the Classes object it belongs to.
 */
package com.fennovel.ui.interfaces;

import com.fennovel.data.model.ClassSessions;
import com.fennovel.data.model.Classes;

public interface OnClassesSessionsClickListener {
    void onClick(ClassSessions classSessions, Classes classes);
}
