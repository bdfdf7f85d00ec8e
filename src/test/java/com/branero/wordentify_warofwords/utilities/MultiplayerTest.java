/*
 * Drives the real-time multiplayer flows end to end under Robolectric. The test answers the
 * select-opponents, waiting-room and sign-in screens through activity shadows, and feeds encoded
 * messages and invitations straight into the helper. setUp starts the main menu after
 * resetSingletons and takes the helper and the puzzle queue from their singletons. The stubbed
 * Play Games classes post room creation, joins and connects to the main looper, so tests idle
 * before checking anything those callbacks set.
 */
package com.branero.wordentify_warofwords.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.branero.wordentify_warofwords.R;
import com.branero.wordentify_warofwords.TestSupport;
import com.branero.wordentify_warofwords.activities.DummyActivity;
import com.branero.wordentify_warofwords.activities.Game;
import com.branero.wordentify_warofwords.activities.MainMenu;
import com.branero.wordentify_warofwords.corefunctions.PuzzleLibrary;
import com.branero.wordentify_warofwords.datacontainers.Message;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.RealTimeMultiplayer;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The multiplayer flows, the test playing Android's part (the screens' results) and the server's
 * (what the other side sends).
 */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {

    MainMenu menu;
    /**
     * The helper singleton bound to the menu. Tests set its counters and sender id directly to
     * reach a given state.
     */
    RealTimeMultiplayerHelper helper;
    /**
     * Puzzle ids from the library's to-be-played list, as setUp fetched them; expected PUZZLE_ID
     * values are read from it.
     */
    ArrayList<Integer> queue;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        menu = TestSupport.startMenu();
        helper = RealTimeMultiplayerHelper.getInstance(menu, PuzzleLibrary.getInstance(menu));
        queue = PuzzleLibrary.getInstance(menu).getPuzzlesToBePlayed();
    }

    static Intent nextStarted() {
        // Takes the next Intent the application recorded as started, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent nextStarted(Class<?> type) {
        // Drains started intents until one targets the given class, discarding those in between.
        // Action-only intents with no component are skipped too. Returns null once the record is
        // empty.
        Intent intent;
        do {
            intent = nextStarted();
        } while (intent != null && (intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(type.getName())));
        return intent;
    }

    /** A mode button, then the opponent picked on the select-opponents screen: the room forms. */
    Intent createRoom(String mode, String invitee) {
        TestSupport.click(menu, mode);
        // The mode button opens a DummyActivity, which asks for Play Games' select-opponents
        // screen for a result.
        DummyActivity select = TestSupport.start(DummyActivity.class, nextStarted(DummyActivity.class));
        Intent screen = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(RealTimeMultiplayer.ACTION_SELECT_OPPONENTS, screen.getAction());
        ArrayList<String> players = new ArrayList<String>();
        players.add(invitee);
        // Answers that screen as Android would: RESULT_OK with the chosen player ids under
        // "players". The DummyActivity must then finish.
        shadowOf(select).receiveResult(screen, Activity.RESULT_OK, new Intent().putExtra("players", players));
        assertTrue(select.isFinishing());
        // The stubbed create posts onRoomCreated to the main looper. Idling runs it, after which
        // the menu starts the waiting-room DummyActivity.
        TestSupport.idle();
        Intent waitingRoom = nextStarted(DummyActivity.class);
        assertEquals(DummyActivity.RC_WAITING_ROOM, waitingRoom.getIntExtra("ACTION", 0));
        // Besides the action, its extras carry the formed room under "ROOM", which several tests
        // read.
        return waitingRoom;
    }

    void receive(Message message) {
        // Delivers the message as the opponent would: from participant "p_opponent", in the
        // message's own byte encoding.
        helper.onRealTimeMessageReceived(new RealTimeMessage("p_opponent", message.toBytes()));
    }

    static String dialogText() {
        // Text of the latest dialog's description view. It throws a NullPointerException when no
        // dialog was shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtDescription)).getText().toString();
    }

    static void clickDialog(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
    }

    @Test
    public void theWaitingRoomOffersAnAiOpponentWhoseAcceptedInvitationStartsTheGame() {
        DummyActivity waiting = TestSupport.start(DummyActivity.class, createRoom("Punch for Punch", "g0002"));
        // Starting the waiting-room DummyActivity asks for Play Games' waiting-room screen for a
        // result.
        assertEquals(RealTimeMultiplayer.ACTION_WAITING_ROOM, shadowOf(waiting).getNextStartedActivityForResult().intent.getAction());

        // Advancing the clock just past the menu's trigger makes it offer a simulated opponent in
        // a dialog that names the simulated profile.
        TestSupport.idleFor(MainMenu.waitingRoomTimeTrigger + 1);
        assertTrue(dialogText().contains(helper.getSimulatedProfileName()));
        clickDialog(R.id.btnOK);

        Intent game = nextStarted(Game.class);
        assertEquals(2, game.getIntExtra("Game_Mode", 0));
        assertEquals((int) queue.get(0), game.getIntExtra("PUZZLE_ID", -1));
        assertEquals(RealTimeMultiplayerHelper.SENDER_ID_AI, game.getIntExtra("SENDER_ID", -1));
        assertTrue(helper.isSimulated());
        assertTrue(waiting.isFinishing());
    }

    @Test
    public void decliningTheAiOpponentOpensTheWaitingRoomAgain() {
        DummyActivity waiting = TestSupport.start(DummyActivity.class, createRoom("Beat the Clock", "g0002"));
        // Consumes the first waiting-room request, so that the check below can only see one opened
        // after Cancel.
        shadowOf(waiting).getNextStartedActivityForResult();
        TestSupport.idleFor(MainMenu.waitingRoomTimeTrigger + 1);
        clickDialog(R.id.btnCancel);
        assertEquals(RealTimeMultiplayer.ACTION_WAITING_ROOM, shadowOf(waiting).getNextStartedActivityForResult().intent.getAction());
        assertNull(nextStarted(Game.class));
    }

    @Test
    public void theProposingSideStartsTheGameWhenTheOpponentPicksItsPuzzle() {
        // The stub formed this room with the local player in the first seat, then g0002.
        Room room = createRoom("Last Man Standing", "g0002").getParcelableExtra("ROOM");
        int proposed = queue.get(0);
        // a second game: more sends were confirmed than puzzles remain
        helper.puzzleCounter = queue.size();
        // The helper is expected to see itself as creator and g0002 as the opponent, because the
        // stub player's display name is its id.
        helper.onConnectedToRoom(room);
        assertTrue(helper.isCreator());
        assertEquals("g0002", helper.getOpponentDisplayName());

        // The opponent picks the proposed puzzle. A second message follows, whose last argument,
        // 12, ends up as the opponent's all-time global rank. The game is checked only after both
        // arrive.
        receive(new Message(1, 0, String.valueOf(proposed), 50));
        receive(new Message(1, 63, "FR", 12));
        Intent game = nextStarted(Game.class);
        assertEquals(3, game.getIntExtra("Game_Mode", 0));
        assertEquals(proposed, game.getIntExtra("PUZZLE_ID", -1));
        assertEquals(RealTimeMultiplayerHelper.SENDER_ID_CREATOR, game.getIntExtra("SENDER_ID", -1));
        assertEquals(12, MainMenu.opponentAllTimeGlobalRank);
    }

    @Test
    public void afterFiftyMissesTheLowerIdPicksItsFirstPuzzleAndStartsTheGame() {
        Room room = createRoom("Beat the Clock", "g0002").getParcelableExtra("ROOM");
        helper.onConnectedToRoom(room);
        // With fifty misses already counted, one more proposal of an unknown id ("999999") makes
        // the helper start its own first queued puzzle.
        helper.missedPuzzleCounter = 50;
        receive(new Message(1, 0, "999999", 51));
        assertEquals((int) queue.get(0), nextStarted(Game.class).getIntExtra("PUZZLE_ID", -1));
    }

    @Test
    public void aProposalOfAPlayedPuzzleIsAnsweredWithAnotherAndTheNextOneStartsTheGame() {
        Room room = createRoom("Beat the Clock", "a0001").getParcelableExtra("ROOM");
        // as a simulated game before leaves them
        helper.senderId = RealTimeMultiplayerHelper.SENDER_ID_AI;
        helper.puzzleCounter = queue.size();
        helper.onConnectedToRoom(room);
        // With invitee a0001 instead of g0002, the helper is expected not to be the creator.
        assertTrue(!helper.isCreator());

        int played = queue.get(0);
        // The proposed puzzle is removed from the library first, as if already played. The helper
        // then counts one miss and starts no game.
        PuzzleLibrary.getInstance(menu).removePuzzle(played);
        receive(new Message(1, 0, String.valueOf(played), 51));
        assertEquals(1, helper.missedPuzzleCounter);
        assertNull(nextStarted(Game.class));

        // A puzzle still queued after the removal. Proposing it starts the game with the opponent
        // as sender.
        int next = queue.get(5);
        receive(new Message(1, 0, String.valueOf(next), 51));
        Intent game = nextStarted(Game.class);
        assertEquals(next, game.getIntExtra("PUZZLE_ID", -1));
        assertEquals(RealTimeMultiplayerHelper.SENDER_ID_OPPONENT, game.getIntExtra("SENDER_ID", -1));
    }

    static Invitation invitation(String id, String playerId, int mode) {
        // An invitation from a player whose id doubles as display name. The stubbed join seats the
        // local player beside the inviter in room "room-" plus the invitation id, which the tests
        // compare with currentRoomId.
        return new Invitation(id, new Participant(new Player(playerId, playerId)), mode, "room-" + id);
    }

    @Test
    public void anInvitationWhileIdleIsAcceptedIntoTheInvitersRoom() {
        // While the menu is idle, an invitation opens a DummyActivity for the invitation inbox,
        // which shows an accept dialog naming the inviter.
        helper.onInvitationReceived(invitation("inv-1", "g0003", 2));
        Intent intent = nextStarted(DummyActivity.class);
        assertEquals(DummyActivity.RC_INVITATION_INBOX, intent.getIntExtra("ACTION", 0));
        DummyActivity dialog = TestSupport.start(DummyActivity.class, intent);
        assertTrue(dialogText().contains("From: g0003"));
        clickDialog(R.id.btnOK);
        assertTrue(dialog.isFinishing());
        // Accepting posts the join through the stub. Idling delivers onJoinedRoom before the room
        // id is read.
        TestSupport.idle();
        assertEquals("room-inv-1", helper.currentRoomId);
    }

    @Test
    public void anInvitationWhileIdleIsDeclined() {
        helper.onInvitationReceived(invitation("inv-1", "g0003", 2));
        DummyActivity dialog = TestSupport.start(DummyActivity.class, nextStarted(DummyActivity.class));
        clickDialog(R.id.btnCancel);
        assertTrue(dialog.isFinishing());
        // Declining made the stub forget the invitation, so a later join of it would find none.
        assertNull(Invitation.find("inv-1"));
    }

    @Test
    public void theSameOpponentsInvitationInTheWaitingRoomJoinsTheirRoom() {
        DummyActivity waiting = TestSupport.start(DummyActivity.class, createRoom("Beat the Clock", "z0009"));
        // The pending waiting-room request is kept so that it can be answered later.
        Intent waitingRoom = shadowOf(waiting).getNextStartedActivityForResult().intent;
        helper.onInvitationReceived(invitation("inv-2", "z0009", 1));
        // An invitation from the very player this room invited is accepted without a dialog.
        assertNull(ShadowDialog.getLatestDialog());
        TestSupport.idle();
        assertEquals("room-inv-2", helper.currentRoomId);
        // the waiting room that the invitation closed answers cancelled: the joined room stays
        shadowOf(waiting).receiveResult(waitingRoom, Activity.RESULT_CANCELED, null);
        TestSupport.idle();
        assertEquals("room-inv-2", helper.currentRoomId);
    }

    @Test
    public void aWaitingRoomStartedWithoutARoomFinishes() {
        Intent intent = new Intent(menu, DummyActivity.class).putExtra("ACTION", DummyActivity.RC_WAITING_ROOM);
        // Without a "ROOM" extra, the waiting-room DummyActivity finishes while it starts.
        assertTrue(TestSupport.start(DummyActivity.class, intent).isFinishing());
    }

    @Test
    public void anotherInvitationInTheWaitingRoomShowsTheDialog() {
        TestSupport.start(DummyActivity.class, createRoom("Beat the Clock", "z0009"));
        helper.onInvitationReceived(invitation("inv-3", "z0010", 1));
        // A different inviter (z0010, not the invited z0009) is not joined silently: the accept
        // dialog appears.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(dialogText().contains("From: z0010"));
    }

    @Test
    public void aSignInFailureWithAResolutionStartsItTwice() {
        // Starts from a disconnected client, so the resolution path is taken rather than the
        // connected case checked at the end.
        MainMenu.gpsHelper.disconnect();
        Intent signIn = new Intent("com.google.android.gms.SIGN_IN");
        // A failure carrying a resolution Intent makes the helper start a DummyActivity that
        // launches that Intent for a result.
        MainMenu.gpsHelper.onConnectionFailed(new ConnectionResult(4, signIn));
        DummyActivity resolver = TestSupport.start(DummyActivity.class, nextStarted(DummyActivity.class));
        Intent started = shadowOf(resolver).getNextStartedActivityForResult().intent;
        assertEquals(signIn.getAction(), started.getAction());
        // A cancelled resolution ends in a toast, and the next failure may start the resolution
        // again.
        shadowOf(resolver).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertEquals("Problem resolving connection", ShadowToast.getTextOfLatestToast());

        MainMenu.gpsHelper.onConnectionFailed(new ConnectionResult(4, signIn));
        resolver = TestSupport.start(DummyActivity.class, nextStarted(DummyActivity.class));
        started = shadowOf(resolver).getNextStartedActivityForResult().intent;
        shadowOf(resolver).receiveResult(started, Activity.RESULT_OK, null);
        // The stubbed connect posts onConnected, so idling is needed before isConnected turns
        // true.
        TestSupport.idle();
        assertTrue(MainMenu.gpsHelper.isConnected());
        // Once connected, a further failure starts no resolution and only shows the leaderboard
        // toast.
        MainMenu.gpsHelper.onConnectionFailed(new ConnectionResult(4, signIn));
        assertNull(nextStarted(DummyActivity.class));
        assertEquals("Cannot connect to leaderboard at this time. Please try later.", ShadowToast.getTextOfLatestToast());
    }
}
