/*
 * Pairs an artist name with a count that starts at 1 and a checked flag. Equality compares names
 * only, and toString renders the name followed by the count in parentheses.
 */
package com.telnovan.huangmei.entity;

import java.io.Serializable;

public class CheckArtist implements Serializable{
    public String artistName;
    public int count;
    public boolean checked;

    public CheckArtist(String name) {
        artistName = name;
        count = 1;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CheckArtist)){
            return false;
        }
        CheckArtist s = (CheckArtist) o;
        return s.artistName.equals(artistName);
    }

    @Override
    public String toString() {
        return artistName + "的唱段(" + count + ")";
    }
}
