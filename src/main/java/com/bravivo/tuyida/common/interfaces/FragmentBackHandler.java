package com.bravivo.tuyida.common.interfaces;

/**
 * A fragment that wants the back key before its activity (see BackHandlerHelper).
 */
public interface FragmentBackHandler {

    /**
     * @return true when the fragment consumed the back press
     */
    boolean onBackPressed();
}
