/**
 * Every 10 ms while Connection.connected is set, packs ten bytes and writes them to
 * Connection.output. f.relx and f.rely are each split into quotient and remainder by 128 (relx 300
 * gives 2 and 44), followed by skin, animation frame and row, misting, lives and
 * Connection.specialCommand. The command is reset to 0 once sent, unless it changed in the
 * meantime, and any failure calls Connection.disconnect.
 */
class Sender implements Runnable {
    Thread thread;
    int tick = 10;
    boolean alive = true;

    byte[] dataToSend = new byte[Connection.numItemsSending];

    Sender() {
        thread = new Thread(this);
        thread.start();
    }

    public void run() {
        while (alive) {
            if (Connection.connected)
                sendClientData();
            try {
                Thread.sleep(tick);
            } catch (Exception e) {
            }
        }
    }

    void sendClientData() {
        try {
            dataToSend[0] = (byte) (f.relx / 128);
            dataToSend[1] = (byte) (f.relx % 128);
            dataToSend[2] = (byte) (f.rely / 128);
            dataToSend[3] = (byte) (f.rely % 128);
            dataToSend[4] = (byte) f.skin;
            dataToSend[5] = (byte) f.p1.anim;
            dataToSend[6] = (byte) f.p1.anim2;
            dataToSend[7] = (byte) f.p1.misting;
            dataToSend[8] = (byte) f.lives;
            dataToSend[9] = (byte) Connection.specialCommand;//this lets you send extra stuff

            Connection.output.write(dataToSend);

            if (Connection.specialCommand == dataToSend[9])
                Connection.specialCommand = 0;//unsend the command
        } catch (Exception e) {
            System.out.println("Found an error when sending client data: " + e);
            Connection.disconnect();
        }
    }
}
