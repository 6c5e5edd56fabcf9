package bn;

import java.util.ArrayList;

import u6cd.u5d0_2;

/**
 * Fixes ArrayList<String> as the superclass type argument, so that list type can be read at
 * runtime for parsing.
 */
public final class StringListToken extends u5d0_2<ArrayList<String>> {
    StringListToken() {}
}
