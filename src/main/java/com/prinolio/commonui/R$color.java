/*
 * Declares no fields, so it provides no color ids to look up.
 */
package com.prinolio.commonui;

public final class R$color {
}
