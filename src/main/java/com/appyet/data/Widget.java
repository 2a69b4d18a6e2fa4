/*
 * Saved link between a home-screen widget and a module; WidgetRepository stores it as JSON under
 * its widget id, and position counts among that module's media when the widget is drawn.
 */
package com.appyet.data;

public class Widget {
    public long widgetId;
    public long moduleId;
    public long position;

    public long getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(long widgetId) {
        this.widgetId = widgetId;
    }

    public long getModuleId() {
        return moduleId;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
