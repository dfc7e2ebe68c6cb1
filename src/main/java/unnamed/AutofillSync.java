/*
 * Reports autofill changes for one semantics node to every session held in pendingChanges.
 * notifyChanges compares the node's previous config with its current collapsed config. For each
 * session it tells that session's platform about data type, text, toggle and value changes, either
 * as visibility changes or as new AutofillValues. It then adds or removes the node id in the
 * session's set of tracked ids. createRequest builds a separate request over the same host and
 * root.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillSync {
    public final Dimensions2 rootNode;
    public final AutofillHost autofill;
    public final Scope scope;
    public final MutableItemList pendingChanges;

    public AutofillSync(Dimensions2 root, AutofillHost autofill, OwnerScope scope) {
        this.rootNode = root;
        this.autofill = autofill;
        this.scope = scope;
        this.pendingChanges = new MutableItemList(2);
    }

    /**
     * Each call builds a new request around a new PropertyConfig, the shared host and the root
     * node.
     */
    public final AutofillRequest createRequest() {
        PropertyConfig config = new PropertyConfig();

        return new AutofillRequest(autofill, false, rootNode, config);
    }

    /**
     * oldConfig and the node's collapsed config may each be null; a null config counts as lacking
     * every key, so null-to-present changes are reported like missing-to-present ones.
     */
    public final void notifyChanges(Dimensions2 node, PropertyConfig oldConfig) {
        ItemList changes = pendingChanges;
        // The backing array and size are read once, so the loop covers the sessions present when
        // the call starts.
        Object[] content = changes.content;
        int size = changes.size;
        for (int i = 0; i < size; i++) {
            AutofillSession session = (AutofillSession) content[i];
            PropertyConfig newConfig = node.collapsedConfig();
            int semanticsId = node.semanticsId;
            AutofillPlatform platform = session.platform;
            OwnerView view = session.view;

            DataType oldType = null;
            if (oldConfig != null) {
                oldType = (DataType) oldConfig.props.get(AutofillKeys.DATA_TYPE);
            }
            DataType newType = null;
            if (newConfig != null) {
                newType = (DataType) newConfig.props.get(AutofillKeys.DATA_TYPE);
            }
            DataType none = EmptyMarker2.NONE;
            boolean newIsNone = ComposeKt.areEqual(newType, none);
            boolean isTracked = true;
            // When the new type is NONE, only the visibility loss is reported, and the text,
            // toggle and value checks below are skipped for this session.
            if (newIsNone) {
                if (!ComposeKt.areEqual(oldType, none)) {
                    platform.notifyVisibilityChanged(view, semanticsId, false);
                }
            } else {
                // Leaving NONE reports the node as visible before any value changes are sent.
                if (ComposeKt.areEqual(oldType, none) && !ComposeKt.areEqual(newType, none)) {
                    platform.notifyVisibilityChanged(view, semanticsId, true);
                }

                String oldText = null;
                if (oldConfig != null) {
                    SelectionResult oldResult = (SelectionResult) oldConfig.props.get(AutofillKeys.TEXT);
                    if (oldResult != null) {
                        oldText = oldResult.text;
                    }
                }
                String newText = null;
                if (newConfig != null) {
                    SelectionResult newResult = (SelectionResult) newConfig.props.get(AutofillKeys.TEXT);
                    if (newResult != null) {
                        newText = newResult.text;
                    }
                }
                // Text that appears or disappears is reported as a visibility change. A changed
                // non-null text is sent as a text value only when the new data type is TEXT.
                if (oldText != newText) {
                    if (oldText == null) {
                        platform.notifyVisibilityChanged(view, semanticsId, true);
                    } else if (newText == null) {
                        platform.notifyVisibilityChanged(view, semanticsId, false);
                    } else if (ComposeKt.areEqual(newType, EmptyMarker2.TEXT)) {
                        AutofillValue autofillValue = AutofillValue.forText(AnimatorListenerBase.asText(newText));
                        platform.manager().notifyValueChanged(view, semanticsId, autofillValue);
                    }
                }

                ToggleState oldToggle = null;
                if (oldConfig != null) {
                    oldToggle = (ToggleState) oldConfig.props.get(AutofillKeys.TOGGLE_STATE);
                }
                ToggleState newToggle = null;
                if (newConfig != null) {
                    newToggle = (ToggleState) newConfig.props.get(AutofillKeys.TOGGLE_STATE);
                }
                if (oldToggle != newToggle) {
                    if (oldToggle == null) {
                        platform.notifyVisibilityChanged(view, semanticsId, true);
                    } else if (newToggle == null) {
                        platform.notifyVisibilityChanged(view, semanticsId, false);
                    } else if (ComposeKt.areEqual(newType, EmptyMarker2.TOGGLE)) {
                        Boolean checked;
                        // Only On and Off map to a checked value; any other state sends no value.
                        switch (newToggle) {
                            case On:
                                checked = Boolean.TRUE;
                                break;
                            case Off:
                                checked = Boolean.FALSE;
                                break;
                            default:
                                checked = null;
                                break;
                        }
                        if (checked != null) {
                            AutofillValue autofillValue = AutofillValue.forToggle(checked);
                            platform.manager().notifyValueChanged(view, semanticsId, autofillValue);
                        }
                    }
                }

                AutofillValueHolder oldValue = null;
                if (oldConfig != null) {
                    oldValue = (AutofillValueHolder) oldConfig.props.get(AutofillKeys.VALUE);
                }
                AutofillValueHolder newValue = null;
                if (newConfig != null) {
                    newValue = (AutofillValueHolder) newConfig.props.get(AutofillKeys.VALUE);
                }
                // Unlike text and toggle, the value holders are compared with areEqual, so equal
                // holders send nothing. A changed non-null holder is sent for any data type.
                if (!ComposeKt.areEqual(oldValue, newValue)) {
                    if (oldValue == null) {
                        platform.notifyVisibilityChanged(view, semanticsId, true);
                    } else if (newValue == null) {
                        platform.notifyVisibilityChanged(view, semanticsId, false);
                    } else {
                        AutofillValue autofillValue = newValue.value;
                        platform.manager().notifyValueChanged(view, semanticsId, autofillValue);
                    }
                }
            }
            // Tracking follows the presence of the TRACKED key. The id set is touched only on a
            // change, for example: key absent before and present now adds the id, and present
            // before and absent now removes it.
            boolean wasTracked = oldConfig != null && oldConfig.props.containsKey(AutofillKeys.TRACKED);
            if (newConfig == null || !newConfig.props.containsKey(AutofillKeys.TRACKED)) {
                isTracked = false;
            }
            if (wasTracked != isTracked) {
                IdSet ids = session.ids;
                if (isTracked) {
                    ids.add(semanticsId);
                } else {
                    ids.remove(semanticsId);
                }
            }
        }
    }
}
