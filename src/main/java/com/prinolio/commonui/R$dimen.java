/*
 * Declares no fields, so it provides no dimension ids to look up.
 */
package com.prinolio.commonui;

public final class R$dimen {
}
