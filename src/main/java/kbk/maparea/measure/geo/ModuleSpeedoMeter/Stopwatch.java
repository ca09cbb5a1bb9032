/*
 * Measures wall-clock time from System.currentTimeMillis, with start, stop, pause and resume.
 * While running, the getters split the elapsed time into hours, minutes (0–59), seconds (0–59) and
 * tenths (0–9). When not running, those component getters return 0, and getElapsedTime returns the
 * value saved by the last pause.
 */
package kbk.maparea.measure.geo.ModuleSpeedoMeter;

public class Stopwatch {

    private long startTime = 0;
    private long currentTime = 0;
    private boolean running = false;

    public void start() {
        startTime = System.currentTimeMillis();
        running = true;
    }

    /**
     * Records no elapsed value, so getElapsedTime afterwards returns whatever the last pause
     * stored, or 0 if there was none.
     */
    public void stop() {
        running = false;
    }

    public void pause() {
        currentTime = System.currentTimeMillis() - startTime;
        running = false;
    }

    public void resume() {
        // Shifts the start back by the paused amount: paused at 5000 ms, resuming at time T sets
        // startTime to T−5000, so counting continues from 5 s.
        startTime = System.currentTimeMillis() - currentTime;
        running = true;
    }

    // elapsed time in milliseconds
    public long getElapsedTime() {

        if (running) {
            return System.currentTimeMillis() - startTime;
        } else {
            return currentTime;
        }
    }

    // elapsed time in tenths of a second
    public long getElapsedTimeMili() {
        if (running) {
            // 12345 ms gives 123 tenths, and %10 keeps the 3.
            return (System.currentTimeMillis() - startTime) / 100 % 10;
        } else {
            return 0;
        }
    }

    // elapsed time in seconds
    public long getElapsedTimeSecs() {
        if (running) {
            return ((System.currentTimeMillis() - startTime) / 1000) % 60;
        } else {
            return 0;
        }
    }

    // elapsed time in minutes
    public long getElapsedTimeMin() {
        if (running) {
            return ((System.currentTimeMillis() - startTime) / 1000 / 60) % 60;
        } else {
            return 0;
        }
    }

    // elapsed time in hours
    public long getElapsedTimeHour() {
        if (running) {
            return ((System.currentTimeMillis() - startTime) / 1000 / 60 / 60);
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {
        // Each component reads the clock separately and is not zero-padded, so 1 h 2 min 5 s
        // prints as "1:2:5.x".
        String time = getElapsedTimeHour() + ":" + getElapsedTimeMin() + ":" + getElapsedTimeSecs() + "." + getElapsedTimeMili();

        return time;
    }

    public String getmyminutes() {
        String time = getElapsedTimeMin() + ":" + getElapsedTimeSecs();
        return time;
    }
}
