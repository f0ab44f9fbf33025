/*
 * Small stand-in for the PianoView library (com.chengtao.pianoview), which no registry here
 * serves. Written from the calls in ListenMusicActivity; it plays no sound.
 */
package com.chengtao.pianoview.entity;

/**
 * Holds the kinds of keys and the voices a key can have.
 */
public class Piano {
    /** Black or white key. */
    public enum PianoKeyType { BLACK, WHITE }

    /** The seven notes of a group; a black key has the voice of the white key on its left. */
    public enum PianoVoice { DO, RE, MI, FA, SO, LA, SI }
}
