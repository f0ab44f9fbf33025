/*
 * Small stand-in for the PianoView library (com.chengtao.pianoview), which no registry here
 * serves. Written from the calls in ListenMusicActivity; it plays no sound.
 */
package com.chengtao.pianoview.listener;

/**
 * Told about the loading of the key sounds.
 */
public interface OnLoadAudioListener {
    void loadPianoAudioStart();

    void loadPianoAudioProgress(int progress);

    void loadPianoAudioFinish();

    void loadPianoAudioError(Exception e);
}
