/*
 * Mutable block record; items is final, so the list is created with the task and never replaced.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One block of a resumable upload: its items, and the owner and result of the upload in progress,
 * which are cleared when the upload state is reset.
 */
public class UploadTask {
    public Object owner;
    public Object result;
    public final ArrayList items = new ArrayList();
}
