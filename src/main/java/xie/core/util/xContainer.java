/*
 * Common operations of the catalogs: counting, adding and removing entries by path, and saving
 * them.
 */
package xie.core.util;

import java.io.FileNotFoundException;

/**
 * parent interface for the catalogs
 */
public interface xContainer {

public int size();
public boolean add( String path, Object obj )  throws FileNotFoundException ;
public boolean remove( String path)  throws FileNotFoundException ;
public boolean save();
}
