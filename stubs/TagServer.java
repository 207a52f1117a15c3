// Stand-in for the game's server, which is not part of this project: a plain tag server on TCP
// (port 44440 unless one is given) that speaks the client's protocol as Connection, Sender and
// ge speak it. Start it with: java stubs/TagServer.java [port]
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Random;

class TagServer
{
    static final int SLOTS = 12, RECORD = 10, REACH = 64, STUN_MS = 5000;
    final ServerSocket server;
    final Random random = new Random();
    final boolean[] taken = new boolean[SLOTS], tagger = new boolean[SLOTS], starting = new boolean[SLOTS];
    /** The last packet of each slot; null while the slot is free. */
    final byte[][] packets = new byte[SLOTS][];
    long lastTag = 0;

    public static void main(String[] args) throws IOException
    {
        TagServer s = new TagServer(args.length > 0 ? Integer.parseInt(args[0]) : 44440);
        System.out.println("Tag stand-in server listening on port " + s.server.getLocalPort());
        s.serve();
    }

    TagServer(int port) throws IOException
    {
        server = new ServerSocket(port);
    }

    void serve()
    {
        while (!server.isClosed())
        {
            try
            {
                Socket client = server.accept();
                int slot = take();
                if (slot < 0)
                    client.close();
                else
                    new Thread(() -> talk(slot, client)).start();
            }
            catch (IOException e) { }
        }
    }

    synchronized int take()
    {
        for (int i = 0; i < SLOTS; i++)
            if (!taken[i])
            {
                taken[i] = true;
                return i;
            }
        return -1;
    }

    synchronized void free(int slot)
    {
        taken[slot] = tagger[slot] = starting[slot] = false;
        packets[slot] = null;
    }

    void talk(int slot, Socket client)
    {
        try (client)
        {
            DataInputStream in = new DataInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            out.write(random.nextInt(128));
            while (true)
            {
                byte[] packet = new byte[RECORD];
                in.readFully(packet);
                out.write(answer(slot, packet));
            }
        }
        catch (IOException e) { }
        finally
        {
            free(slot);
        }
    }

    /**
     * Stores the packet (x/128, x%128, y/128, y%128, skin, frame, row, mist, lives, command), runs
     * the rules and builds the frame: the slot number, one record a slot, then the command byte.
     */
    synchronized byte[] answer(int slot, byte[] packet)
    {
        packets[slot] = packet;
        long now = System.currentTimeMillis();
        if (slot == 0 && packet[9] == 4)
            startRound(now);
        passTag(now);

        byte[] frame = new byte[2 + SLOTS * RECORD];
        frame[0] = (byte) slot;
        for (int i = 0; i < SLOTS; i++)
        {
            int at = 1 + i * RECORD;
            byte[] p = packets[i];
            frame[at] = (byte) i;
            if (p == null)
            {
                frame[at + 2] = frame[at + 4] = 1;
                continue;
            }
            System.arraycopy(p, 0, frame, at + 1, 7);
            frame[at + 8] = (byte) (tagger[i] ? 1 : 0);
            frame[at + 9] = p[7];
        }
        frame[frame.length - 1] = (byte) (starting[slot] ? 1 : 0);
        starting[slot] = false;
        return frame;
    }

    void startRound(long now)
    {
        int players = 0;
        for (int i = 0; i < SLOTS; i++)
        {
            tagger[i] = false;
            starting[i] = packets[i] != null;
            if (starting[i])
                players++;
        }
        int pick = random.nextInt(players);
        for (int i = 0; i < SLOTS; i++)
            if (starting[i] && pick-- == 0)
                tagger[i] = true;
        lastTag = now;
    }

    /** A runner within REACH of the tagger on both axes takes the flag, once STUN_MS have passed. */
    void passTag(long now)
    {
        if (now - lastTag < STUN_MS)
            return;
        for (int t = 0; t < SLOTS; t++)
        {
            if (!tagger[t])
                continue;
            for (int r = 0; r < SLOTS; r++)
            {
                if (r == t || packets[r] == null)
                    continue;
                if (Math.abs(x(r) - x(t)) < REACH && Math.abs(y(r) - y(t)) < REACH)
                {
                    tagger[t] = false;
                    tagger[r] = true;
                    lastTag = now;
                    return;
                }
            }
        }
    }

    int x(int slot)
    {
        return packets[slot][0] * 128 + packets[slot][1];
    }

    int y(int slot)
    {
        return packets[slot][2] * 128 + packets[slot][3];
    }
}
