package unnamed;

/** Items of the opera screen's share menu. */
public enum FabAction {
    SHARE_WECHAT,
    SHARE_MOMENT,
    OPEN_VIDEO,
    RELATED_IMAGE,
    SHARE_QQ
}
