/*
 * Connects the game to Google Play Games real-time multiplayer through one shared instance. That
 * instance receives invitation, room, message and send-confirmation callbacks, keeps the current
 * room and peer, and passes events on to the listener lists that activities register. When a room
 * connects, both players compare participant ids. The lower id proposes a puzzle with status 51,
 * and the other side accepts with status 50 or counter-proposes. Once a puzzle is agreed, each
 * side tells its listeners and sends its country code and rank as type 63. During play, score
 * messages of types 60, 61 and 62 go to the score listeners; in a simulated game, sendMessage
 * sends the player's own moves to the AI listeners instead.
 */
package com.branero.wordentify_warofwords.utilities;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.RealTimeMultiplayer;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.branero.wordentify_warofwords.activities.DummyActivity;
import com.branero.wordentify_warofwords.activities.Game;
import com.branero.wordentify_warofwords.activities.MainMenu;
import com.branero.wordentify_warofwords.application.WarOfWords;
import com.branero.wordentify_warofwords.corefunctions.PuzzleLibrary;
import com.branero.wordentify_warofwords.datacontainers.AiProfile;
import com.branero.wordentify_warofwords.datacontainers.Message;
import com.branero.wordentify_warofwords.listeners.AIScoreListener;
import com.branero.wordentify_warofwords.listeners.DummyActivityCommandsListener;
import com.branero.wordentify_warofwords.listeners.DummyActivityResponseLIstener;
import com.branero.wordentify_warofwords.listeners.GameModesCommandsListener;
import com.branero.wordentify_warofwords.listeners.RealTimeGameControlListener;
import com.branero.wordentify_warofwords.listeners.RealTimeScoreUpdateListener;
import com.branero.wordentify_warofwords.listeners.RoomDisconnectEventsListener;
import com.branero.wordentify_warofwords.listeners.RoomUpdateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both the Play Games callback interfaces and the app's own listener interfaces, so
 * this one object is passed as the invitation listener, room update listener, room status
 * listener, message receiver and reliable-send callback.
 */
public class RealTimeMultiplayerHelper implements
        OnInvitationReceivedListener, RealTimeMessageReceivedListener,
        com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener, RoomStatusUpdateListener,
        RealTimeMultiplayer.ReliableMessageSentCallback, DummyActivityResponseLIstener, RealTimeGameControlListener{

    public final String TAG = "RealTimeMultiplayerHelper";

    /**
     * Game modes are used as the room variant, so auto-matching only pairs players who chose the
     * same mode; room.getVariant() and invitation.getVariant() carry the mode on to the
     * activities.
     */
    public static final long GAME_MODE_BEAT_THE_CLOCK = 1;
    public static final long GAME_MODE_PUNCH_FOR_PUNCH = 2;
    public static final long GAME_MODE_LAST_MAN_STANDING = 3;

    /**
     * Rooms hold exactly two players, and pickPuzzle and processMessage rely on that when they
     * read participant ids at indexes 0 and 1.
     */
    public static final int MIN_PLAYERS = 2;
    public static final int MAX_PLAYERS = 2;
    /**
     * pickPlayer uses this value both as the ACTION extra and as the PendingIntent request code.
     */
    static final int RC_SELECT_PLAYERS = 10000;
    /**
     * Reason code that onPeerLeft passes to every RoomDisconnectEventsListener.
     */
    public static final int ON_PEER_LEFT = 101;
    public static final int MAX_FAILED_SEND_ATTEMPTS = 3;

    /**
     * The creator (0) is the side that proposes the puzzle, the opponent (1) is the other side,
     * and AI (2) marks a simulated game; the id reaches listeners together with the puzzle id.
     */
    public static final int SENDER_ID_CREATOR = 0;
    public static final int SENDER_ID_OPPONENT = 1;
    public static final int SENDER_ID_AI = 2;

    /**
     * Created lazily by getInstance, and only once the Games client is connected.
     */
    private static RealTimeMultiplayerHelper instance = null;
    GoogleApiClient mGoogleApiClient;
    Context appContext;
    /**
     * Holds the latest invitation; when no listener is registered,
     * sendPuzzlePickedMessageToListeners reads its variant to start the game.
     */
    Invitation receivedInvitation;

    /**
     * An empty string means no room, and endGame sets it to null; onWaitingInvitationAccepted
     * checks for both before leaving a room.
     */
    String currentRoomId = "";
    /**
     * Set by onP2PConnected and used as the only recipient in sendReliableMessage, which fits a
     * two-player room.
     */
    String currentPeerId = "";
    String strMessage;

    /**
     * Callbacks loop over these lists. Only the DummyActivityCommandsListener registration refuses
     * duplicates; the other lists accept the same listener more than once.
     */
    ArrayList<RealTimeGameControlListener> realTimeGameControlListeners;
    ArrayList<RealTimeScoreUpdateListener> realTimeScoreUpdateListeners;
    ArrayList<AIScoreListener> AIScoreListeners;
    ArrayList<DummyActivityCommandsListener> dummyActivityCommandsListener;
    ArrayList<GameModesCommandsListener> gameModesCommandsListeners;
    ArrayList<RoomDisconnectEventsListener> roomDisconnectEventsListeners;
    ArrayList<RoomUpdateListener> roomUpdateListeners;

    /**
     * The constructor seeds the "my" values from the signed-in player, and onConnectedToRoom
     * refreshes them and fills in the opponent's values.
     */
    Uri myImageUri, opponentImageUri, opponentCountryUri;
    String myDisplayName, opponentDisplayName, opponentCountryCode;
    /**
     * missedPuzzleCounter counts rejected puzzle proposals and is reset in onConnectedToRoom; at
     * 50, processMessage stops negotiating and the lower id imposes a puzzle.
     */
    int failed_message_send_attempts = 0, missedPuzzleCounter = 0;

    /**
     * While this is true, sendMessage never touches the network and endGame does not leave a room.
     */
    boolean simulateGame = false;
    String simulatedProfileName = "";

    /**
     * pickPuzzle sets isCreator; gameActive is set from outside through setGameActiveFlag, and
     * while it is true incoming invitations are declined.
     */
    boolean
            isCreator = false,
            gameActive = false;

    PuzzleLibrary pLibrary = null;

    /**
     * Goes up by one for each send that is confirmed, of any message type, and picks a proposal by
     * index modulo the list size: with 4 puzzles and a counter of 6, entry 2 is proposed.
     */
    int puzzleCounter = 0;
    int lastSentToken = 0;
    int lastConfirmedSentToken = 0;
    /**
     * Starts as OPPONENT. pickPuzzle switches it to CREATOR or OPPONENT, and startSimulatedGame
     * switches it to AI.
     */
    int senderId = SENDER_ID_OPPONENT;
    int messageType=0, messageStatus=0;

    IPBasedLocation locator = null;

    int waitCount = 3;

    /**
     * The message most recently passed to sendMessage. Simulated mode uses it to report a game end
     * only when it directly follows a word.
     */
    Message lastMessage;

    /**
     * pickPuzzle and the forced-choice path in processMessage read participant ids from it;
     * endGame sets it to null.
     */
    Room currentRoom;


    /**
     * Reads the current player right away, so the Games client must already be connected;
     * getInstance only calls this once isConnected() is true.
     */
    private RealTimeMultiplayerHelper(Context context, PuzzleLibrary puzzleLibrary) {

        // get the google api client from the main menu...
        mGoogleApiClient = MainMenu.gpsHelper.client;

             pLibrary = puzzleLibrary;

        appContext = context;

        // Registering here means invitations arrive for the life of the singleton, even before any
        // activity registers a listener.
        Games.Invitations.registerInvitationListener(mGoogleApiClient, this);

        realTimeGameControlListeners = new ArrayList<RealTimeGameControlListener>();
        realTimeScoreUpdateListeners = new ArrayList<RealTimeScoreUpdateListener>();
        AIScoreListeners = new ArrayList<AIScoreListener>();
        dummyActivityCommandsListener = new ArrayList<DummyActivityCommandsListener>();
        gameModesCommandsListeners = new ArrayList<GameModesCommandsListener>();
        roomDisconnectEventsListeners = new ArrayList<RoomDisconnectEventsListener>();
        roomUpdateListeners = new ArrayList<RoomUpdateListener>();

        myImageUri = Games.Players.getCurrentPlayer(mGoogleApiClient).getIconImageUri();
        myDisplayName = Games.Players.getCurrentPlayer(mGoogleApiClient).getDisplayName();

        locator = IPBasedLocation.getInstance(appContext);

        // A type of -1 ensures the first simulated type-61 message does not count as "after a
        // word".
        lastMessage = new Message(-1, -1, "", -1);
    }

    /**
     * The outcome of RealTimeMultiplayer.create from startQuickGame; on success the waiting-room
     * UI is handed to DummyActivity.
     */
    @Override
    public void onRoomCreated(int statusCode, Room room) {

        // status 2: the api client has to reconnect
        if (statusCode == 2) {
            // No room is stored in this case and no waiting room opens, so room creation has to be
            // started again.
            mGoogleApiClient.reconnect();
            Toast.makeText(appContext, "Problem Creating Room - Trying to connect to your google account!", Toast.LENGTH_SHORT).show();
        }
        else {
            if (room != null) {

                currentRoomId = room.getRoomId();
                currentRoom = room;

                // hand the created room over to the dummy activity
                Intent dummyIntent = new Intent(WarOfWords.appContext, DummyActivity.class);
                dummyIntent.putExtra("ACTION", DummyActivity.RC_WAITING_ROOM);
                dummyIntent.putExtra("ROOM", room);
                dummyIntent.putExtra("GAME_MODE", room.getVariant());
                // Needed because the activity is started from the application context, not from an
                // Activity.
                dummyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // FLAG_CANCEL_CURRENT replaces any earlier pending intent with this request code,
                // so the newest room and mode extras are delivered.
                PendingIntent pendingIntent = PendingIntent.getActivity(WarOfWords.appContext, DummyActivity.RC_WAITING_ROOM,
                        dummyIntent, PendingIntent.FLAG_CANCEL_CURRENT);

                try {
                    pendingIntent.send();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

            }

            else
                Toast.makeText(appContext, "Problem Creating Room - Check your internet connection and try again!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRoomConnected(int statusCode, Room room) {
        // The status code is not checked; only a null room counts as failure here.
        if (room != null) {
            currentRoomId = room.getRoomId();
            currentRoom = room;
        }
        else
            Toast.makeText(appContext, "Opponent left! Try another opponent.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onJoinedRoom(int statusCode, Room room) {
        // Reached after join from onWaitingInvitationAccepted.
        if (room != null) {
            currentRoomId = room.getRoomId();
            currentRoom = room;

        }
        else
            Toast.makeText(appContext, "Opponent left! Try another opponent.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLeftRoom(int i, String roomId) {
        // currentRoom is left as it was; only the id is cleared before listeners get the id of the
        // room that was left.
        currentRoomId = "";
        for(RoomUpdateListener roomUpdateListener: roomUpdateListeners)
            roomUpdateListener.onLeftRoom(roomId);
    }

    @Override
    public void onRoomConnecting(Room room) {

    }

    /**
     * These status callbacks only refresh the stored snapshot, since each one carries the latest
     * Room object.
     */
    @Override
    public void onRoomAutoMatching(Room room) {
        currentRoomId = room.getRoomId();
        currentRoom = room;
    }

    @Override
    public void onPeerInvitedToRoom(Room room, List<String> strings) {
        currentRoomId = room.getRoomId();
        currentRoom = room;
    }

    @Override
    public void onPeerDeclined(Room room, List<String> strings) {
        currentRoomId = room.getRoomId();
        currentRoom = room;
    }


    @Override
    public void onPeerJoined(Room room, List<String> strings) {
        currentRoomId = room.getRoomId();
        currentRoom = room;
    }

    @Override
    public void onPeerLeft(Room room, List<String> strings) {
        currentRoomId = room.getRoomId();
        currentRoom = room;
        // Fired for each peer-left event, whatever the size of the list of ids.
        for(RoomDisconnectEventsListener roomDisconnectEventsListener: roomDisconnectEventsListeners)
            roomDisconnectEventsListener.onRoomDisconnected(ON_PEER_LEFT);
    }

    /**
     * Last step of connecting, and the point where puzzle negotiation starts.
     */
    @Override
    public void onConnectedToRoom(Room room) {
        currentRoomId = room.getRoomId();
        currentRoom = room;

        List<String> playerIds = room.getParticipantIds();

        for (String playerId : playerIds){
            Participant p = room.getParticipant(playerId);
            String participantName = p.getDisplayName();
            // skip participants without a display name
            if (participantName != null) {

                // Tells self from opponent by comparing display names, not player ids; a
                // participant whose name matches the current player's name is treated as self.
                if (participantName.compareTo(Games.Players.getCurrentPlayer(mGoogleApiClient).getDisplayName()) != 0) {
                    opponentImageUri = p.getIconImageUri();
                    opponentDisplayName = p.getDisplayName();
                }
                else {
                    myImageUri = p.getIconImageUri();
                    myDisplayName = p.getDisplayName();
                }
            }
        }

        // Resetting the count before pickPuzzle gives each new room a full 50 proposals before a
        // puzzle is forced.
        missedPuzzleCounter = 0;
        pickPuzzle();
    }

    @Override
    public void onDisconnectedFromRoom(Room room) {
        currentRoomId = room.getRoomId();
        currentRoom = room;
    }

    @Override
    public void onPeersConnected(Room room, List<String> strings) {
        currentRoomId = room.getRoomId();
        currentRoom = room;
    }

    @Override
    public void onPeersDisconnected(Room room, List<String> strings) {
        currentRoomId = room.getRoomId();
        currentRoom = room;
    }

    @Override
    public void onP2PConnected(String s) {
        // With two players, the only peer connection is the opponent.
        currentPeerId = s;
    }

    @Override
    public void onP2PDisconnected(String s) {
    }

    /**
     * While a game is active, invitations are declined at once; otherwise they are shown by a
     * registered dialog listener or, failing that, by launching DummyActivity.
     */
    @Override
    public void onInvitationReceived(Invitation invitation) {
        receivedInvitation = invitation;

        if (!gameActive) {
            for (DummyActivityCommandsListener listener : dummyActivityCommandsListener)
                listener.showInvitationReceivedDialog(invitation);

            // nobody is there to show the invitation: let the dummy activity show it
            if ((dummyActivityCommandsListener.size() <= 0) && (realTimeGameControlListeners.size() < 1)
                    && (!invitation.getInviter().getPlayer().getPlayerId().equals(Games.Players.getCurrentPlayerId(mGoogleApiClient)))) {

                Intent dummyIntent = new Intent(WarOfWords.appContext, DummyActivity.class);
                dummyIntent.putExtra("ACTION", DummyActivity.RC_INVITATION_INBOX);
                dummyIntent.putExtra("INVITATION", invitation);
                dummyIntent.putExtra("GAME_MODE", invitation.getVariant());
                dummyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // FLAG_ONE_SHOT makes this pending intent usable for a single send.
                PendingIntent pendingIntent = PendingIntent.getActivity(WarOfWords.appContext, DummyActivity.RC_INVITATION_INBOX,
                        dummyIntent, PendingIntent.FLAG_ONE_SHOT);

                try {
                    pendingIntent.send();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // already in a game
        else
            Games.RealTimeMultiplayer.declineInvitation(mGoogleApiClient, invitation.getInvitationId());
    }

    @Override
    public void onInvitationRemoved(String invitationId) {
    }

    @Override
    public void onWaitingInvitationAccepted(Invitation invitation) {
        try {
            // Leaves any room already held before joining, so the player is never in two rooms.
            if (currentRoomId != null && currentRoomId.compareToIgnoreCase("") != 0)
                Games.RealTimeMultiplayer.leave(mGoogleApiClient, this, currentRoomId);

            // A null invitation means a game against the AI; that path needs no room.
            if (invitation != null) {
                RoomConfig.Builder roomConfigBuilder = makeBasicRoomConfigBuilder(invitation.getVariant());
                roomConfigBuilder.setInvitationIdToAccept(invitation.getInvitationId());
                // The result comes back through onJoinedRoom and the room status callbacks on this
                // object.
                Games.RealTimeMultiplayer.join(mGoogleApiClient, roomConfigBuilder.build());
            }
            else
                startSimulatedGame();
        }
        catch (Exception e) {
            // Any failure while leaving, joining or starting the simulation is logged and reported
            // as an analytics event rather than thrown.
            Log.logError(true, "RealTimeMultiplayerHelper", "onWaitingInvitationAccepted - Exception", 0);
            ((WarOfWords) appContext).trackEvent("CATEGORY_EXCEPTION", "Report", "onWaitingInvitationAccepted - Exception", 0L);
        }
    }

    @Override
    public void onRealTimeMessageReceived(RealTimeMessage realTimeMessage) {

        // Message.fromBytes rebuilds what sendMessage encoded with toBytes on the other device.
        Message message = Message.fromBytes(realTimeMessage.getMessageData());

        processMessage(message);

    }

    /**
     * Callback: Listener for confirming sent messages.
     */
    @Override
    public void onRealTimeMessageSent(int statusCode, int token, String participantId) {

        // A status of 0 is success in Play Games status codes. Failed sends leave both counters
        // unchanged.
        if (statusCode == 0) {
            failed_message_send_attempts = 0;
            // update puzzle counter
            puzzleCounter = puzzleCounter + 1;

        }

    }

    /**
     * Handles a message received from the opponent.
     *
     * @param message The received message
     */
    public void processMessage(final Message message) {

        // Message type 0: choosing the puzzle to play
        if (message.getMessageType() == 0) {

            // Status 50 is a final choice and 51 is a proposal. A final choice is accepted as long
            // as the id is numeric; it is not checked against this side's own list.
            if (message.getMessageStatus() == 50) {
                if (isPuzzleId(message.getPuzzleId())) {
                    sendPuzzlePickedMessageToListeners(message.getPuzzleId());
                    //send the current player's country code to the other player:
                    sendMessage(new Message(senderId, 63, MainMenu.countryCode, MainMenu.myAllTimeGlobalRank));
                }
                        }

                else {
                // After 50 misses, any message that is not status 50 lands here. Only the lower id
                // acts: it imposes the first puzzle in its own list, and the higher id accepts it
                // on the status-50 path.
                if (missedPuzzleCounter >= 50) {

                    // the player with the lower participant id picks the puzzle
                    String myId = currentRoom.getParticipantId(Games.Players.getCurrentPlayer(mGoogleApiClient).getPlayerId());

                    // get the participants id...
                    String opponentId;
                    // Takes the other id of the two; this needs exactly two participants.
                    if (myId.compareToIgnoreCase(currentRoom.getParticipantIds().get(0)) == 0)
                        opponentId = currentRoom.getParticipantIds().get(1);
                    else
                        opponentId = currentRoom.getParticipantIds().get(0);

                    // Uses the same case-insensitive ordering as pickPuzzle, so the side that
                    // proposed is the one that forces a choice.
                    if (myId.compareToIgnoreCase(opponentId) < 0) {

                        // get the list of puzzles to be played
                        ArrayList<Integer> puzzleID = pLibrary.getPuzzlesToBePlayed();

                        // The choice goes to the peer before local listeners are told, then player
                        // details follow.
                        sendMessage(new Message(senderId, 0, puzzleID.get(0).toString(), 50));
                        sendPuzzlePickedMessageToListeners(puzzleID.get(0).toString());
                        //Send Player Details...
                        sendMessage(new Message(senderId, 63, MainMenu.countryCode, MainMenu.myAllTimeGlobalRank));

                    }

                }
                else if (message.getMessageStatus() == 51) {
                    ArrayList<Integer> puzzleID = pLibrary.getPuzzlesToBePlayed();
                    // Accepts only a numeric id that is also in this side's list. For example, "7"
                    // against the list [12, 7, 30] is confirmed with status 50.
                    if (isPuzzleId(message.getPuzzleId())
                            && puzzleID.contains(Integer.parseInt(message.getPuzzleId()))) {
                        Message msg = new Message(senderId, 0, message.getPuzzleId(), 50);
                        sendMessage(msg);
                        sendPuzzlePickedMessageToListeners(msg.getPuzzleId());
                        //Send Player Details...
                        sendMessage(new Message(senderId, 63, MainMenu.countryCode, MainMenu.myAllTimeGlobalRank));
                    }
                    // proposed puzzle is not available here, propose another one
                    else {
                        // Example: "5" against [12, 7, 30] with puzzleCounter 4 counts a miss and
                        // proposes entry 4 % 3 = 1, which is 7, with status 51.
                        missedPuzzleCounter++;
                        // The counter-proposal is indexed by puzzleCounter. puzzleCounter grows
                        // with every confirmed send, not only proposals, so the id offered depends
                        // on how many messages have gone out; it wraps around the list.
                        sendMessage(new Message(senderId, 0, puzzleID.get(puzzleCounter % puzzleID.size()).toString(), 51));
                    }
                }

            }

        }

        // Message type 60: opponent's score update
        else if (message.getMessageType() == 60) {
            // Passes the opponent's running score straight through; this class keeps none of these
            // values.
            for(RealTimeScoreUpdateListener realTimeScoreUpdateListener: realTimeScoreUpdateListeners){
                realTimeScoreUpdateListener.onOpponentScoreUpdate(message.getScore(), message.getWordsPlayed(), message.getTilesFlipped(), message.getTimeLeft(), message.getBonusPoints());
            }
        }

        // Message type 61: opponent's game has ended
        else if (message.getMessageType() == 61) {
            for(RealTimeScoreUpdateListener realTimeScoreUpdateListener: realTimeScoreUpdateListeners){
                realTimeScoreUpdateListener.onOpponentGameEnd(message.getScore(), message.getWordsPlayed(), message.getTilesFlipped(), message.getTimeLeft(), message.getBonusPoints());
            }
        }

        // Message type 62: opponent has played a word
        else if (message.getMessageType() == 62) {
            for(RealTimeScoreUpdateListener realTimeScoreUpdateListener: realTimeScoreUpdateListeners){
                realTimeScoreUpdateListener.onOpponentWordPlayed(message.getWord(),
                        message.getScore(),
                        message.getWordsPlayed(),
                        message.getTilesFlipped(),
                        message.getTimeLeft(),
                        message.getBonusPoints(),
                        message.getWordScore());
            }
        }

        // Message type 63: opponent's player details
        else if (message.getMessageType() == 63) {
            // Type 63 arrives once the puzzle is agreed. It loads the opponent's flag and stores
            // their rank in a MainMenu static for the game screen.
            opponentCountryCode = message.getCountryCode();
            CountryFlagBitmap.loadFlag(opponentCountryCode, true);
            MainMenu.opponentAllTimeGlobalRank = message.getGlobalRank();

        }

    }

    /**
     * True for any string Integer.parseInt accepts, negatives included: "-3" passes, while null,
     * "" and "7a" fail.
     */
    private static boolean isPuzzleId(String value) {
        if (value == null)
            return false;
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The string must be numeric, because every branch calls Integer.parseInt on it. The variant
     * is -1 when there is no room, as in a simulated game.
     */
    private void sendPuzzlePickedMessageToListeners(String strMessage){
        for(GameModesCommandsListener listener : gameModesCommandsListeners) {
            if (currentRoom != null)
                listener.onPuzzleSelectedAndSenderId(Integer.parseInt(strMessage), senderId, currentRoom.getVariant());
            else
                listener.onPuzzleSelectedAndSenderId(Integer.parseInt(strMessage), senderId, -1);
        }
        // Tells each dummy activity that the puzzle handshake is done.
        for(DummyActivityCommandsListener listener: dummyActivityCommandsListener)
            listener.onConnectionMade();

        // No listener registered: launch the game directly.
        // The game mode is taken from the received invitation.
        if ((dummyActivityCommandsListener.size() == 0) && (gameModesCommandsListeners.size() == 0)) {

            // Create new intents for the invitation and set the game mode...
            Intent GameActivity = new Intent(WarOfWords.appContext, Game.class);
            GameActivity.putExtra("Game_Mode", receivedInvitation.getVariant());
            // The Game activity reads the puzzle, mode and sender id from these extras.
            GameActivity.putExtra("PUZZLE_ID", Integer.parseInt(strMessage));
            GameActivity.putExtra("SENDER_ID", senderId);

            // create the pending intent to start the game activity...
            PendingIntent pendingGameActivityIntent = PendingIntent.getActivity(WarOfWords.appContext, DummyActivity.START_ACTIVITY,
                    GameActivity, PendingIntent.FLAG_CANCEL_CURRENT);

            try {
                pendingGameActivityIntent.send();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    // --------------- Player Details ---------------

    public String getMyDisplayName() {
        return myDisplayName;
    }

    public Uri getMyImageUri() {
        return myImageUri;
    }

    public String getOpponentDisplayName() {
        return opponentDisplayName;
    }

    public Uri getOpponentsImageUri() {
        return opponentImageUri;
    }

    public boolean isCreator() {
        return isCreator;
    }

    // --------------- Simulated Game Methods ---------------

    public String getSimulatedProfileName() {
        return simulatedProfileName;
    }

    public void setSimulatedProfileName(String simulatedProfileName) {
        this.simulatedProfileName = simulatedProfileName;
    }

    public boolean isSimulated(){
        return simulateGame;
    }

    /**
     * Clearing the flag also clears the profile name, so the next simulated game picks a new AI
     * profile.
     */
    public void setSimulatedFlag(boolean flag){
        if (flag == false)
            simulatedProfileName = "";
        simulateGame = flag;
    }

    public void setGameActiveFlag(boolean flag){
        gameActive = flag;
    }

    public boolean isGameActive(){
        return gameActive;
    }

    /**
     * Plays against the AI with no room: the first puzzle in the list is chosen at once and the
     * listeners are told with sender id AI.
     */
    public void startSimulatedGame(){

        simulateGame = true;

        if (simulatedProfileName == "")
            setSimulatedProfileName(AiProfile.getProfileName());

        //Set a default country code...
        CountryFlagBitmap.loadFlag("in", true);
        // -1 stands for no rank, since the opponent is the AI.
        MainMenu.opponentAllTimeGlobalRank = -1;

        // get the list of puzzles to be played
        ArrayList<Integer> puzzleID = pLibrary.getPuzzlesToBePlayed();

        // Must be set before notifying listeners, because sendPuzzlePickedMessageToListeners
        // passes senderId on.
        senderId = SENDER_ID_AI;

        sendPuzzlePickedMessageToListeners(String.valueOf(puzzleID.get(0)));

    }


    // --------------- Add & Remove Listener Methods ---------------

    public void registerRoomUpdateListener(RoomUpdateListener roomUpdateListener){
        roomUpdateListeners.add(roomUpdateListener);
    }

    public void unregisterRoomUpdateListener(RoomUpdateListener roomUpdateListener){
        roomUpdateListeners.remove(roomUpdateListener);
    }

    public void registerRoomDisconnectedEventsListener(RoomDisconnectEventsListener listener){
        roomDisconnectEventsListeners.add(listener);
    }

    public void unregisterRoomDisconnectedEventsListener(RoomDisconnectEventsListener listener){
        roomDisconnectEventsListeners.remove(listener);
    }

    public void registerRealTimeGameControlListener(RealTimeGameControlListener realTimeGameControlListener){
        realTimeGameControlListeners.add(realTimeGameControlListener);
    }

    public void unregisterRealTimeGameControlListener(RealTimeGameControlListener realTimeGameControlListener){
        realTimeGameControlListeners.remove(realTimeGameControlListener);
    }

    public void registerScoreUpdateListener(RealTimeScoreUpdateListener realTimeScoreUpdateListener) {
        realTimeScoreUpdateListeners.add(realTimeScoreUpdateListener);
    }

    public void unregisterScoreUpdateListener(RealTimeScoreUpdateListener realTimeScoreUpdateListener){
        realTimeScoreUpdateListeners.remove(realTimeScoreUpdateListener);
    }

    public void registerAIScoreListener(AIScoreListener listener){
        AIScoreListeners.add(listener);
    }

    public void unregisterAIScoreListener(AIScoreListener listener){
        AIScoreListeners.remove(listener);
    }

    public void registerDummyActivityCommandsListener(DummyActivityCommandsListener listener){
        // Duplicates are ignored here so an activity that registers twice does not get each dialog
        // twice.
        if (! dummyActivityCommandsListener.contains(listener))
            dummyActivityCommandsListener.add(listener);
    }

    public void unregisterDummyActivityCommandsListener(DummyActivityCommandsListener listener){
        dummyActivityCommandsListener.remove(listener);
    }

    public void registerGameModesCommandsListener(GameModesCommandsListener listener){
            gameModesCommandsListeners.add(listener);
    }

    public void unregisterGameModesCommandsListener(GameModesCommandsListener listener){
        gameModesCommandsListeners.remove(listener);
    }

    // --------------- Methods for Players Happy to Start Games ---------------

    static public RealTimeMultiplayerHelper getInstance(Context context, PuzzleLibrary puzzleLibrary){
        // Returns null while the Games client is disconnected and starts connecting if no
        // connection is in progress, so callers must handle null and try again later.
        if (!MainMenu.gpsHelper.client.isConnected()) {

            if (!MainMenu.gpsHelper.isConnecting()) {
                MainMenu.gpsHelper.connect(true);
            }

            return null;
        }

        else {
            // The context and library are used only when the instance is first built; later calls
            // ignore them.
            if (instance == null) instance = new RealTimeMultiplayerHelper(context, puzzleLibrary);
            return instance;
        }
    }

    private RoomConfig.Builder makeBasicRoomConfigBuilder(int gameMode) {
        // Routes room updates, messages and status changes to this same object. The variant
        // carries the game mode, so matching only pairs players in the same mode.
        return RoomConfig.builder(this)
                .setMessageReceivedListener(this)
                .setRoomStatusUpdateListener(this)
                .setVariant(gameMode);
    }

    /**
     * Creates an auto-matched two-player room; the result comes back through onRoomCreated.
     */
    private void startQuickGame(long gameMode, Context context) {

        int minAutoPlayers = MIN_PLAYERS;
        int maxAutoPlayers = MAX_PLAYERS;

        long variant = gameMode;

        Bundle autoMatchCriteria =
                RoomConfig.createAutoMatchCriteria(
                        minAutoPlayers, maxAutoPlayers, variant);

        // The int cast keeps the mode value, since modes are small constants.
        RoomConfig.Builder roomConfigBuilder = makeBasicRoomConfigBuilder((int) gameMode);
        roomConfigBuilder.setAutoMatchCriteria(autoMatchCriteria);

        // get the config
        RoomConfig roomConfig = roomConfigBuilder.build();

        // use the config to create the room
        Games.RealTimeMultiplayer.create(mGoogleApiClient, roomConfig);

        ((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    /**
     * Start activity to select opponents
     */
    public void pickPlayer(int gameMode, Activity activity){

            // Without a connection the player only sees a toast and nothing is launched.
            if (InternetAvailability.isInternetAvailable(activity)) {

            Games.RealTimeMultiplayer.getSelectOpponentsIntent(mGoogleApiClient, MIN_PLAYERS, MAX_PLAYERS);

            // create the pending intent that opens the dummy activity for selecting players...
            Intent dummyIntent = new Intent(WarOfWords.appContext, DummyActivity.class);
            // DummyActivity opens the opponent picker for this action and mode.
            dummyIntent.putExtra("ACTION", RC_SELECT_PLAYERS);
            dummyIntent.putExtra("GAME_MODE", gameMode);
            dummyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            PendingIntent pendingCreateIntent = PendingIntent.getActivity(WarOfWords.appContext, RC_SELECT_PLAYERS,
                    dummyIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            try {
                pendingCreateIntent.send();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        else {
            Toast.makeText(appContext, "You need to be connected to the internet!!!", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Sends a special message to each participant to decide which puzzle to load on the game activity.
     */
    @Override
    public void pickPuzzle() {

        // get the list of puzzles to be played
        ArrayList<Integer> puzzleID = pLibrary.getPuzzlesToBePlayed();

        // Called from onConnectedToRoom, so currentRoom must be set and hold exactly two
        // participants; both sides use the same comparison, so only one side becomes creator.
        currentRoom.getCreatorId();

        // only the participant with the lower id proposes the puzzle
        final String myId = currentRoom.getParticipantId(Games.Players.getCurrentPlayer(mGoogleApiClient).getPlayerId());

        // get the participants id...
        final String opponentId = (myId.compareToIgnoreCase(currentRoom.getParticipantIds().get(0)) == 0) ? currentRoom.getParticipantIds().get(1) : currentRoom.getParticipantIds().get(0);

        // Only the proposer sends a status-51 message, as the creator. The other side takes the
        // opponent senderId and waits for the proposal.
        if (myId.compareToIgnoreCase(opponentId) < 0) {
            senderId = SENDER_ID_CREATOR;
            // On a fresh game puzzleCounter is usually 0, so the first puzzle in the list is
            // proposed; later rooms start further along the list.
            sendMessage(new Message(senderId, 0, puzzleID.get(puzzleCounter % puzzleID.size()).toString(), 51));
            isCreator = true;
        }
        else {
            senderId = SENDER_ID_OPPONENT;
            isCreator = false;
        }


    }

    /**
     * Leaves the current room (unless simulated) and resets the game state.
     */
    public void endGame(){
        // Does nothing unless a game is active. The simulated flag is not reset here;
        // setSimulatedFlag does that.
        if (gameActive) {
            if (! isSimulated())
                Games.RealTimeMultiplayer.leave(mGoogleApiClient, this, currentRoomId);

            // These are set to null rather than "", which onWaitingInvitationAccepted also treats
            // as "no room".
            currentRoom = null;
            currentPeerId = null;
            currentRoomId = null;
            gameActive = false;
        }
    }

    // --------------- General Message Send / Receive Methods ---------------

    public void sendMessage(Message message) {

        if (!isSimulated()) {
            // Reliable delivery to the single peer; success or failure is reported through
            // onRealTimeMessageSent.
            int result = Games.RealTimeMultiplayer.sendReliableMessage(mGoogleApiClient, this, message.toBytes(), currentRoomId, currentPeerId);

            if (-1 == result) {
            }
        }

        else {

            // Message type 62: the player has played a word, so the AI is notified
            // and can run its score calculation...
            if (message.getMessageType() == 62) {
                for (AIScoreListener aiListener : AIScoreListeners) {

                    aiListener.onOpponentWordPlayed(message.getWord(),
                            message.getScore(),
                            message.getWordsPlayed(),
                            message.getTilesFlipped(),
                            message.getTimeLeft(),
                            message.getBonusPoints(),
                            message.getWordScore()
                            );
                }
            }

            // Message type 61 after a 62: the player's game has ended
            else if ((message.getMessageType() == 61) && (lastMessage.getMessageType() == 62)) {
                for (AIScoreListener aiListener : AIScoreListeners) {
                    aiListener.onOpponentGameEnd(message.getScore(), message.getWordsPlayed(), message.getTilesFlipped(), message.getTimeLeft(), message.getBonusPoints());
                }
            }


        }

        // Updated on both the network and the simulated path, so the 62-then-61 check always sees
        // the message sent just before.
        lastMessage = message;
    }

}
