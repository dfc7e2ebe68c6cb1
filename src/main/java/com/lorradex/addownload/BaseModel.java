/*
 * Plain holder for a type code, a subtype and a name. The shorter constructors delegate to the
 * three-argument one, with subtype defaulting to 0 and name to null.
 */
package com.lorradex.addownload;

import com.lorradex.meta.ClassMetadata;

@ClassMetadata(version = {0, 1, 189, 218})

public class BaseModel {

    public int type;

    public String name;

    public int subtype;

    public BaseModel(int type, int subtype, String name) {
        this.type = type;
        this.subtype = subtype;
        this.name = name;
    }

    public BaseModel(int type, int subtype) {
        this(type, subtype, null);
    }

    public BaseModel(int type, String name) {
        this(type, 0, name);
    }

    public BaseModel(int type) {
        this(type, 0, null);
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getSubtype() {
        return subtype;
    }
}
