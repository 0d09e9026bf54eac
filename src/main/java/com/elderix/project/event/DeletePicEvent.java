/*
 * Holds the list of path strings given to its constructor, kept by reference.
 */
package com.elderix.project.event;

import java.util.List;

public class DeletePicEvent {

    private final List<String> paths;

    public DeletePicEvent(List<String> paths) {
        this.paths = paths;
    }
}
