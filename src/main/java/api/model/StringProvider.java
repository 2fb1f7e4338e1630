package api.model;

import java.util.HashMap;

/**
 * Texts of a catalog item in the app's languages, by key. An empty instance has no texts.
 */
public class StringProvider extends HashMap<String, String> {

}
