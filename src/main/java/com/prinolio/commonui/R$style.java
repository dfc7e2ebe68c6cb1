/*
 * Declares no fields, so it provides no style ids to look up.
 */
package com.prinolio.commonui;

public final class R$style {
}
