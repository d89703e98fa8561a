/*
 * Only the id is kept, and every node-specific call passes it along.
 */
package com.xiaomi.xms.wearable.node;

/**
 * A band connected to the phone.
 */
public class Node {
    public final String id;

    public Node(String id) {
        this.id = id;
    }
}
