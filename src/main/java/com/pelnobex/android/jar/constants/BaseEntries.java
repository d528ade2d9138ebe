package com.pelnobex.android.jar.constants;

import java.io.Serializable;
import java.util.List;

/**
 * List payload: the decrypted data of a BaseEntrie when it is a JSON object whose "data" field
 * holds the list.
 */
public class BaseEntries<T> implements Serializable {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
