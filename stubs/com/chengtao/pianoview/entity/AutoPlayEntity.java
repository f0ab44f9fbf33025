/*
 * Small stand-in for the PianoView library (com.chengtao.pianoview), which no registry here
 * serves. Written from the calls in ListenMusicActivity; it plays no sound.
 */
package com.chengtao.pianoview.entity;

/**
 * One step of an auto play: the key (type, group, position in the group) and how long it stays
 * down before the next step, in milliseconds.
 */
public class AutoPlayEntity {
    private final Piano.PianoKeyType type;
    private final int group;
    private final int position;
    private final long breakTime;

    public AutoPlayEntity(Piano.PianoKeyType type, int group, int position, long breakTime) {
        this.type = type;
        this.group = group;
        this.position = position;
        this.breakTime = breakTime;
    }

    public Piano.PianoKeyType getType() {
        return type;
    }

    public int getGroup() {
        return group;
    }

    public int getPosition() {
        return position;
    }

    public long getBreakTime() {
        return breakTime;
    }
}
