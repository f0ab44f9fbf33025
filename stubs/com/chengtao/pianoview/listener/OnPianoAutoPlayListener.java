/*
 * Small stand-in for the PianoView library (com.chengtao.pianoview), which no registry here
 * serves. Written from the calls in ListenMusicActivity; it plays no sound.
 */
package com.chengtao.pianoview.listener;

/**
 * Told when an auto play starts and when it has played its last step.
 */
public interface OnPianoAutoPlayListener {
    void onPianoAutoPlayStart();

    void onPianoAutoPlayEnd();
}
