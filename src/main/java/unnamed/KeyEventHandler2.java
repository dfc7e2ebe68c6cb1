/*
 * Turns one Android key event into an edit of the text field owned by a KeyEventProcessor, and
 * returns whether the event was consumed. A printable key-down becomes a commit of its code point,
 * with any pending dead-key accent folded in. Any other event is looked up as a KeyCommand through
 * a fixed chain of tables keyed on the key code and the ModifierFlags value, and the first
 * non-null result wins. That command runs on a SelectionEditor built from the processor's current
 * value, and onValueChange is called only when the text or selection actually changed.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

/**
 * Function reference of arity 1 bound to a KeyEventProcessor receiver; the receiver is cast back
 * on every call, so it must be a KeyEventProcessor.
 */
public final class KeyEventHandler2 extends FunctionReference implements ClickCallback {
    public KeyEventHandler2(Object receiver) {
        super(1, receiver, KeyEventProcessor.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // The single argument must be a KeyEventWrapper, or the cast throws ClassCastException;
        // its wrapped Android event is what gets processed.
        return invoke_ZmokQxo(((KeyEventWrapper) obj).nativeEvent);
    }

    public final Boolean invoke_ZmokQxo(KeyEvent event) {
        KeyEventProcessor processor = (KeyEventProcessor) this.receiver;
        // The selection state and the editable flag are read once here, before any text is
        // committed or any command runs.
        SelectionState selectionState = processor.selectionState;
        boolean editable = processor.editable;
        int action = event.getAction();
        // handled starts true and is set to false on each path that applies nothing, so true means
        // text was committed or a command ran and left consumed set.
        boolean handled = true;
        KeyCommand shortcutCommand = null;
        CommitTextCommand commitCommand;
        // Only key-down events (action 0) whose Unicode character is not an ISO control character
        // can produce text. getUnicodeChar returns 0 for keys without a character, and 0 counts as
        // a control character, so such keys skip to the command tables.
        if (action == 0 && !Character.isISOControl(event.getUnicodeChar())) {
            DeadKeyCombiner combiner = processor.deadKeyCombiner;
            int unicodeChar = event.getUnicodeChar();
            Integer codePoint;
            // KeyCharacterMap sets the top bit (COMBINING_ACCENT) on accent keys; masking with
            // 0x7fffffff strips it, so the stored value is the bare accent that getDeadChar later
            // expects.
            if ((0x80000000 & unicodeChar) != 0) {
                // dead key: keep the accent for the next key press
                combiner.pendingDeadChar = unicodeChar & 0x7fffffff;
                codePoint = null;
            } else {
                // A pending accent is cleared whatever key follows, so it affects only the next
                // key press. getDeadChar returns 0 when the accent and the key do not combine; the
                // accent is then dropped and the plain character is used. For example, an acute
                // accent followed by e commits é, while a key with no composed form commits just
                // that key.
                Integer pending = combiner.pendingDeadChar;
                if (pending != null) {
                    combiner.pendingDeadChar = null;
                    int deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar);
                    Integer combined = deadChar;
                    if (deadChar == 0) {
                        combined = null;
                    }
                    codePoint = combined != null ? combined.intValue() : unicodeChar;
                } else {
                    codePoint = unicodeChar;
                }
            }
            if (codePoint != null) {
                int intValue = codePoint;
                // appendCodePoint writes a surrogate pair for code points above the Basic
                // Multilingual Plane, so the committed string can be two chars long.
                String text = new StringBuilder().appendCodePoint(intValue).toString();
                commitCommand = new CommitTextCommand(text, 1);
            } else {
                commitCommand = null;
            }
        } else {
            commitCommand = null;
        }
        if (commitCommand != null) {
            // Text is committed only when the field is editable; otherwise the event is reported
            // unhandled. After a commit, the selection anchor is reset to null.
            if (editable) {
                processor.applyCommands(CollectionUtils.listOf(commitCommand));
                selectionState.anchor = null;
            } else {
                handled = false;
            }
        } else if (KeyEventUtils.typeOf(event) == 2) {
            KeyMapping defaultMapping = KeyMappings.DEFAULT;
            int modifiers = ModifierFlags.of(event);
            int lineMask = KeyModifierMasks.LINE_MASK;
            KeyCommand command;
            // First table: modifier values 9 and 1 map the arrow keys to line-left and line-right
            // and to home and end, with 9 giving the selecting variants; value 1 also maps
            // Backspace to deleting back to the line start. Numpad arrows are not matched at this
            // stage.
            if (modifiers == 9) {
                long key = KeyCodes.toKey(event.getKeyCode());
                if (Keys.matches(key, Keys.DIRECTION_LEFT)) {
                    command = KeyCommand.SELECT_LINE_LEFT;
                } else if (Keys.matches(key, Keys.DIRECTION_RIGHT)) {
                    command = KeyCommand.SELECT_LINE_RIGHT;
                } else if (Keys.matches(key, Keys.DIRECTION_UP)) {
                    command = KeyCommand.SELECT_HOME;
                } else if (Keys.matches(key, Keys.DIRECTION_DOWN)) {
                    command = KeyCommand.SELECT_END;
                } else {
                    command = null;
                }
            } else if (modifiers == 1) {
                long key = KeyCodes.toKey(event.getKeyCode());
                if (Keys.matches(key, Keys.DIRECTION_LEFT)) {
                    command = KeyCommand.LINE_LEFT;
                } else if (Keys.matches(key, Keys.DIRECTION_RIGHT)) {
                    command = KeyCommand.LINE_RIGHT;
                } else if (Keys.matches(key, Keys.DIRECTION_UP)) {
                    command = KeyCommand.HOME;
                } else if (Keys.matches(key, Keys.DIRECTION_DOWN)) {
                    command = KeyCommand.END;
                } else if (Keys.matches(key, Keys.BACKSPACE)) {
                    command = KeyCommand.DELETE_FROM_LINE_START;
                } else {
                    command = null;
                }
            } else {
                command = null;
            }
            // Second table, reached only when the first gave nothing. Backspace deletes the
            // previous character with modifier value 0, 8 or 12 and the previous word with 2 or
            // 10. Enter or numpad Enter gives a new line with 0, 8, 2 or 10, and any other
            // modifier value falls through.
            if (command == null) {
                PlatformKeyMapping platformMapping = PlatformKeyMappings.PLATFORM;
                int deleteMask = KeyModifierMasks.DELETE_MASK;
                int editModifiers = ModifierFlags.of(event);
                long key = KeyCodes.toKey(event.getKeyCode());
                if (Keys.matches(key, Keys.BACKSPACE)) {
                    if (editModifiers != 0 && editModifiers != 8) {
                        int wordDeleteMask = KeyModifierMasks.WORD_DELETE_MASK;
                        if (editModifiers != 12) {
                            if (editModifiers == 2 || editModifiers == 10) {
                                command = KeyCommand.DELETE_PREV_WORD;
                            } else {
                                command = null;
                            }
                        } else {
                            command = KeyCommand.DELETE_PREV_CHAR;
                        }
                    } else {
                        command = KeyCommand.DELETE_PREV_CHAR;
                    }
                } else if ((Keys.matches(key, Keys.ENTER) || Keys.matches(key, Keys.NUMPAD_ENTER)) && (editModifiers == 0 || editModifiers == 8 || editModifiers == 2 || editModifiers == 10)) {
                    command = KeyCommand.NEW_LINE;
                } else {
                    command = null;
                }
                // Third table. Value 10 selects by word or paragraph with the arrow or numpad
                // arrow keys, and value 2 moves by them; value 2 also maps H, Delete and
                // backslash. Value 8 selects to the line start or end with Home or End, and value
                // 1 with Delete deletes to the line end.
                if (command == null) {
                    int wordModifiers = ModifierFlags.of(event);
                    if (wordModifiers == 10) {
                        long wordKey = KeyCodes.toKey(event.getKeyCode());
                        if (Keys.matches(wordKey, Keys.DIRECTION_LEFT) || Keys.matches(wordKey, Keys.NUMPAD_LEFT)) {
                            command = KeyCommand.SELECT_LEFT_WORD;
                        } else if (Keys.matches(wordKey, Keys.DIRECTION_RIGHT) || Keys.matches(wordKey, Keys.NUMPAD_RIGHT)) {
                            command = KeyCommand.SELECT_RIGHT_WORD;
                        } else if (Keys.matches(wordKey, Keys.DIRECTION_UP) || Keys.matches(wordKey, Keys.NUMPAD_UP)) {
                            command = KeyCommand.SELECT_PREV_PARAGRAPH;
                        } else if (Keys.matches(wordKey, Keys.DIRECTION_DOWN) || Keys.matches(wordKey, Keys.NUMPAD_DOWN)) {
                            command = KeyCommand.SELECT_NEXT_PARAGRAPH;
                        } else {
                            command = null;
                        }
                    } else if (wordModifiers == 2) {
                        long wordKey = KeyCodes.toKey(event.getKeyCode());
                        if (Keys.matches(wordKey, Keys.DIRECTION_LEFT) || Keys.matches(wordKey, Keys.NUMPAD_LEFT)) {
                            command = KeyCommand.LEFT_WORD;
                        } else if (Keys.matches(wordKey, Keys.DIRECTION_RIGHT) || Keys.matches(wordKey, Keys.NUMPAD_RIGHT)) {
                            command = KeyCommand.RIGHT_WORD;
                        } else if (Keys.matches(wordKey, Keys.DIRECTION_UP) || Keys.matches(wordKey, Keys.NUMPAD_UP)) {
                            command = KeyCommand.PREV_PARAGRAPH;
                        } else if (Keys.matches(wordKey, Keys.DIRECTION_DOWN) || Keys.matches(wordKey, Keys.NUMPAD_DOWN)) {
                            command = KeyCommand.NEXT_PARAGRAPH;
                        } else if (Keys.matches(wordKey, Keys.LETTER_H)) {
                            command = KeyCommand.DELETE_PREV_CHAR;
                        } else if (Keys.matches(wordKey, Keys.DELETE)) {
                            command = KeyCommand.DELETE_NEXT_WORD;
                        } else if (Keys.matches(wordKey, Keys.BACKSLASH)) {
                            command = KeyCommand.DESELECT;
                        } else {
                            command = null;
                        }
                    } else if (wordModifiers == 8) {
                        long wordKey = KeyCodes.toKey(event.getKeyCode());
                        if (Keys.matches(wordKey, Keys.MOVE_HOME) || Keys.matches(wordKey, Keys.NUMPAD_HOME)) {
                            command = KeyCommand.SELECT_LINE_START;
                        } else if (Keys.matches(wordKey, Keys.MOVE_END) || Keys.matches(wordKey, Keys.NUMPAD_END)) {
                            command = KeyCommand.SELECT_LINE_END;
                        } else {
                            command = null;
                        }
                    } else if (wordModifiers == 1 && Keys.matches(KeyCodes.toKey(event.getKeyCode()), Keys.DELETE)) {
                        command = KeyCommand.DELETE_TO_LINE_END;
                    } else {
                        command = null;
                    }
                    // Last table, used only after every earlier table returned null. Its result
                    // goes into shortcutCommand, which stays null for an unmatched key or modifier
                    // value, so command ends up null and the event is reported unhandled.
                    if (command == null) {
                        Object fallback = platformMapping.fallback;
                        int baseModifiers = ModifierFlags.of(event);
                        if (baseModifiers == 10) {
                            if (Keys.matches(KeyCodes.toKey(event.getKeyCode()), Keys.LETTER_Z)) {
                                shortcutCommand = KeyCommand.REDO;
                            }
                        } else if (baseModifiers == 2) {
                            long baseKey = KeyCodes.toKey(event.getKeyCode());
                            // C, Insert and numpad Insert all give COPY; V, X, A, Y and Z are
                            // checked only when none of those matched.
                            if (!Keys.matches(baseKey, Keys.LETTER_C) && !Keys.matches(baseKey, Keys.INSERT) && !Keys.matches(baseKey, Keys.NUMPAD_INSERT)) {
                                if (Keys.matches(baseKey, Keys.LETTER_V)) {
                                    shortcutCommand = KeyCommand.PASTE;
                                } else if (Keys.matches(baseKey, Keys.LETTER_X)) {
                                    shortcutCommand = KeyCommand.CUT;
                                } else if (Keys.matches(baseKey, Keys.LETTER_A)) {
                                    shortcutCommand = KeyCommand.SELECT_ALL;
                                } else if (Keys.matches(baseKey, Keys.LETTER_Y)) {
                                    shortcutCommand = KeyCommand.REDO;
                                } else if (Keys.matches(baseKey, Keys.LETTER_Z)) {
                                    shortcutCommand = KeyCommand.UNDO;
                                }
                            } else {
                                shortcutCommand = KeyCommand.COPY;
                            }
                        } else if (baseModifiers == 8) {
                            // Value 8 gives the selecting form of each navigation key, checked in
                            // order left, right, up, down, page up, page down, Home and End;
                            // Insert or numpad Insert give PASTE instead.
                            long baseKey = KeyCodes.toKey(event.getKeyCode());
                            if (!Keys.matches(baseKey, Keys.DIRECTION_LEFT) && !Keys.matches(baseKey, Keys.NUMPAD_LEFT)) {
                                if (!Keys.matches(baseKey, Keys.DIRECTION_RIGHT) && !Keys.matches(baseKey, Keys.NUMPAD_RIGHT)) {
                                    if (!Keys.matches(baseKey, Keys.DIRECTION_UP) && !Keys.matches(baseKey, Keys.NUMPAD_UP)) {
                                        if (!Keys.matches(baseKey, Keys.DIRECTION_DOWN) && !Keys.matches(baseKey, Keys.NUMPAD_DOWN)) {
                                            if (!Keys.matches(baseKey, Keys.PAGE_UP) && !Keys.matches(baseKey, Keys.NUMPAD_PAGE_UP)) {
                                                if (!Keys.matches(baseKey, Keys.PAGE_DOWN) && !Keys.matches(baseKey, Keys.NUMPAD_PAGE_DOWN)) {
                                                    if (!Keys.matches(baseKey, Keys.MOVE_HOME) && !Keys.matches(baseKey, Keys.NUMPAD_HOME)) {
                                                        if (!Keys.matches(baseKey, Keys.MOVE_END) && !Keys.matches(baseKey, Keys.NUMPAD_END)) {
                                                            if (Keys.matches(baseKey, Keys.INSERT) || Keys.matches(baseKey, Keys.NUMPAD_INSERT)) {
                                                                shortcutCommand = KeyCommand.PASTE;
                                                            }
                                                        } else {
                                                            shortcutCommand = KeyCommand.SELECT_LINE_END;
                                                        }
                                                    } else {
                                                        shortcutCommand = KeyCommand.SELECT_LINE_START;
                                                    }
                                                } else {
                                                    shortcutCommand = KeyCommand.SELECT_PAGE_DOWN;
                                                }
                                            } else {
                                                shortcutCommand = KeyCommand.SELECT_PAGE_UP;
                                            }
                                        } else {
                                            shortcutCommand = KeyCommand.SELECT_DOWN;
                                        }
                                    } else {
                                        shortcutCommand = KeyCommand.SELECT_UP;
                                    }
                                } else {
                                    shortcutCommand = KeyCommand.SELECT_RIGHT_CHAR;
                                }
                            } else {
                                shortcutCommand = KeyCommand.SELECT_LEFT_CHAR;
                            }
                        } else if (baseModifiers == 0) {
                            // With value 0, each navigation key, Center, Enter, Backspace, Delete,
                            // the dedicated Paste, Cut and Copy keys, and Tab maps to its own
                            // command; any other key leaves shortcutCommand null.
                            long baseKey = KeyCodes.toKey(event.getKeyCode());
                            if (!Keys.matches(baseKey, Keys.DIRECTION_LEFT) && !Keys.matches(baseKey, Keys.NUMPAD_LEFT)) {
                                if (!Keys.matches(baseKey, Keys.DIRECTION_RIGHT) && !Keys.matches(baseKey, Keys.NUMPAD_RIGHT)) {
                                    if (!Keys.matches(baseKey, Keys.DIRECTION_UP) && !Keys.matches(baseKey, Keys.NUMPAD_UP)) {
                                        if (!Keys.matches(baseKey, Keys.DIRECTION_DOWN) && !Keys.matches(baseKey, Keys.NUMPAD_DOWN)) {
                                            if (Keys.matches(baseKey, Keys.DIRECTION_CENTER)) {
                                                shortcutCommand = KeyCommand.CENTER;
                                            } else if (!Keys.matches(baseKey, Keys.PAGE_UP) && !Keys.matches(baseKey, Keys.NUMPAD_PAGE_UP)) {
                                                if (!Keys.matches(baseKey, Keys.PAGE_DOWN) && !Keys.matches(baseKey, Keys.NUMPAD_PAGE_DOWN)) {
                                                    if (!Keys.matches(baseKey, Keys.MOVE_HOME) && !Keys.matches(baseKey, Keys.NUMPAD_HOME)) {
                                                        if (!Keys.matches(baseKey, Keys.MOVE_END) && !Keys.matches(baseKey, Keys.NUMPAD_END)) {
                                                            if (!Keys.matches(baseKey, Keys.ENTER) && !Keys.matches(baseKey, Keys.NUMPAD_ENTER)) {
                                                                if (Keys.matches(baseKey, Keys.BACKSPACE)) {
                                                                    shortcutCommand = KeyCommand.DELETE_PREV_CHAR;
                                                                } else if (Keys.matches(baseKey, Keys.DELETE)) {
                                                                    shortcutCommand = KeyCommand.DELETE_NEXT_CHAR;
                                                                } else if (Keys.matches(baseKey, Keys.PASTE)) {
                                                                    shortcutCommand = KeyCommand.PASTE;
                                                                } else if (Keys.matches(baseKey, Keys.CUT)) {
                                                                    shortcutCommand = KeyCommand.CUT;
                                                                } else if (Keys.matches(baseKey, Keys.COPY)) {
                                                                    shortcutCommand = KeyCommand.COPY;
                                                                } else if (Keys.matches(baseKey, Keys.TAB)) {
                                                                    shortcutCommand = KeyCommand.TAB;
                                                                }
                                                            } else {
                                                                shortcutCommand = KeyCommand.NEW_LINE;
                                                            }
                                                        } else {
                                                            shortcutCommand = KeyCommand.LINE_END;
                                                        }
                                                    } else {
                                                        shortcutCommand = KeyCommand.LINE_START;
                                                    }
                                                } else {
                                                    shortcutCommand = KeyCommand.PAGE_DOWN;
                                                }
                                            } else {
                                                shortcutCommand = KeyCommand.PAGE_UP;
                                            }
                                        } else {
                                            shortcutCommand = KeyCommand.DOWN;
                                        }
                                    } else {
                                        shortcutCommand = KeyCommand.UP;
                                    }
                                } else {
                                    shortcutCommand = KeyCommand.RIGHT_CHAR;
                                }
                            } else {
                                shortcutCommand = KeyCommand.LEFT_CHAR;
                            }
                        }
                        command = shortcutCommand;
                    }
                }
            }
            // A command whose getEditsText is true is refused on a read-only field, which makes
            // the event unhandled; commands that do not edit text still run there.
            if (command != null && (!command.getEditsText() || editable)) {
                // consumed starts true and is handed to the dispatch lambda together with the
                // processor; whatever value it holds after the lambda runs becomes the method's
                // result.
                BooleanHolder consumed = new BooleanHolder();
                consumed.element = true;
                DispatchLambda commandAction = new DispatchLambda(command, 21, processor, consumed);
                EditorValue value;
                // The current value is kept in a local so the editor's result can be compared with
                // the state before the command. The editor also gets the offset mapping, the
                // current layout and the shared selection state.
                SelectionEditor editor = new SelectionEditor(value = processor.value, processor.offsetMapping, processor.layoutState.getLayout(), selectionState);
                commandAction.invoke(editor);
                boolean sameSelection = TextRanges.isEqual(editor.selection, value.selection);
                AnnotatedText text = editor.text;
                // onValueChange fires only when the selection or the text differs from the old
                // value; the new value is copied from the old one with the edited text and
                // selection.
                if (!sameSelection || !ComposeKt.areEqual(text, value.text)) {
                    processor.onValueChange.invoke(EditorValue.copyOf(value, text, editor.selection, 4));
                }
                // The edit state is marked dirty after every command that ran, even one that
                // changed nothing.
                processor.editState.dirty = true;
                handled = consumed.element;
            } else {
                handled = false;
            }
        } else {
            handled = false;
        }
        return handled;
    }
}
