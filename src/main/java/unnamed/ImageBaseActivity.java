/*
 * Abstract activity that takes the shared PicRepository from ServiceLocator once, when the
 * activity object is constructed.
 */
package unnamed;

/**
 * Base of the picture screens that read pictures themselves (the card swipe screen): the pictures'
 * repository, shared by the screen and its coroutines.
 */
public abstract class ImageBaseActivity extends BaseActivity {
    public final PicRepository picRepository = ServiceLocator.picRepository();
}
