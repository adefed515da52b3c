/*
 * Holds a key id and its weight as boxed values. Both are null until set, so unboxing an unset
 * field throws NullPointerException.
 */
package com.telveren.ecar.database.bean;

public final class KeyWeight {
    private Long keyId;
    private Integer weight;

    public final Long getKeyId() {
        return keyId;
    }

    public final void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    public final Integer getWeight() {
        return weight;
    }

    public final void setWeight(Integer weight) {
        this.weight = weight;
    }
}
