/*
 * A composable lambda that passes its captured view model, three booleans and six callbacks
 * unchanged to OperaCard.ArtistPlayerBar, along with the ComposeScope taken from its first
 * argument.
 */
package unnamed;

public final class ContentLambda9 implements Function2 {
    public final OperaDownloadViewModel viewModel;
    public final boolean enabled;
    public final boolean showHeader;
    public final boolean showFooter;
    public final Callback0 header;
    public final ClickCallback content;
    public final Callback0 footer;
    public final Callback0 actions;
    public final Callback0 extra;
    public final Callback0 trailing;

    public ContentLambda9(OperaDownloadViewModel viewModel, boolean enabled, boolean showHeader, boolean showFooter, Callback0 header, ClickCallback content, Callback0 footer, Callback0 actions, Callback0 extra, Callback0 trailing, int flags) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.header = header;
        this.content = content;
        this.footer = footer;
        this.actions = actions;
        this.extra = extra;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        OperaCard.ArtistPlayerBar(this.viewModel, this.enabled, this.showHeader, this.showFooter, this.header, this.content, this.footer, this.actions, this.extra, this.trailing, (ComposeScope) obj, Dispatchers.updateFlags(1));
        return Unit.INSTANCE;
    }
}
