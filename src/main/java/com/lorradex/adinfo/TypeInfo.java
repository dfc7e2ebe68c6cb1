/*
 * Plain holder for a name string and a type string, used as the typeInfo field of AdEntry; both
 * start null and it has no logic beyond accessors.
 */
package com.lorradex.adinfo;

@com.lorradex.meta.ClassMetadata(value={0, 1, 453, 67})
public class TypeInfo {
    public String name;
    public String type;

    public TypeInfo() {
        super();
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
