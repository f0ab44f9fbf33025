/*
 * Small stand-in for the PianoView library (com.chengtao.pianoview), which no registry here
 * serves. Written from the calls in ListenMusicActivity; it plays no sound.
 */
package com.chengtao.pianoview.listener;

import com.chengtao.pianoview.entity.Piano;

/**
 * Told when the keyboard is laid out and when a key is touched.
 */
public interface OnPianoListener {
    void onPianoInitFinish();

    /** position is the key's place in its group, positionOfGroup the group's place on the keyboard. */
    void onPianoClick(Piano.PianoKeyType type, Piano.PianoVoice voice, int position, int positionOfGroup);
}
