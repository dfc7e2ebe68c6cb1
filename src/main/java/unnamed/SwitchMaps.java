/*
 * Builds three lookup tables, one per enum. Each table is sized to that enum's values() and
 * indexed by a constant's ordinal, and holds a fixed case number from 1 upward; a constant with no
 * entry keeps 0. Each assignment sits in its own try, so a NoSuchFieldError for one constant
 * leaves only that slot at 0 and the rest of the table is still filled.
 */
package unnamed;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$unnamed$EncodeSource;
    public static final int[] $SwitchMap$unnamed$DecodeStage;
    public static final int[] $SwitchMap$unnamed$ResumeReason;

    static {
        $SwitchMap$unnamed$EncodeSource = new int[EncodeSource.values().length];
        try {
            $SwitchMap$unnamed$EncodeSource[EncodeSource.SOURCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$EncodeSource[EncodeSource.TRANSFORMED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        // DecodeStage numbering follows the order written here, not the enum's ordinals:
        // RESOURCE_CACHE gets 1 and INITIALIZE gets 5.
        $SwitchMap$unnamed$DecodeStage = new int[DecodeStage.values().length];

        try {
            $SwitchMap$unnamed$DecodeStage[DecodeStage.RESOURCE_CACHE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$DecodeStage[DecodeStage.DATA_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$DecodeStage[DecodeStage.SOURCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$DecodeStage[DecodeStage.FINISHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$DecodeStage[DecodeStage.INITIALIZE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$unnamed$ResumeReason = new int[ResumeReason.values().length];

        try {
            $SwitchMap$unnamed$ResumeReason[ResumeReason.INITIALIZE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$ResumeReason[ResumeReason.SWITCH_TO_SOURCE_SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$ResumeReason[ResumeReason.DECODE_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
