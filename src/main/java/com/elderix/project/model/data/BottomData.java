/*
 * Selectable option whose title and id are fixed at construction, with a checked flag that callers
 * flip through setChecked.
 */
package com.elderix.project.model.data;

public class BottomData {
    private String title;
    private String id;
    /**
     * The only mutable field; title and id have no setters.
     */
    private boolean checked;

    public BottomData(String title, String id, boolean checked) {
        this.title = title;
        this.id = id;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
