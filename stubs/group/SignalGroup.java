// Stand-in for the Unity Ads dispatch group: runs its end action once every member has left.
package group;

public class SignalGroup {
    public int members;
    public final Runnable onDone;

    public SignalGroup(Runnable onDone) {
        this.onDone = onDone;
    }

    public void enter() {
        members++;
    }

    public void leave() {
        members--;
        if (members <= 0) {
            onDone.run();
        }
    }
}
