package com.quavovex.neginkhodro;

// A module of the app that is not in this tree; the other modules only declare fields of its type.
public class request {
}
