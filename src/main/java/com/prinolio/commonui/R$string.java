/*
 * Declares no fields, so it provides no string ids to look up.
 */
package com.prinolio.commonui;

public final class R$string {
}
