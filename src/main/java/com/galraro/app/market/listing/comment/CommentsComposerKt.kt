/*
 * Compose screens that show a comment thread and let a logged-in user post to it, shared by
 * listing and sale pages. ListingCommentsScreen and SaleCommentsScreen read the comments and
 * comment loading state from their own view models and hand them to CommentsScreen. CommentsScreen
 * stacks a scrolling CommentsList above an input row, and each entry is drawn by CommentLayout,
 * with a date and Report button from CommentReportString. The typed text lives in
 * CommentViewModel.enteredComment. Sending runs the caller's onSubmit in a coroutine and clears
 * the text only after onSubmit returns.
 */
package com.galraro.app.market.listing.comment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galraro.app.market.compose.ProfileImage
import com.galraro.app.market.compose.getUrlOrNull
import com.galraro.app.market.listing.ListingViewModel
import com.galraro.app.market.listing.ReportDialog
import com.galraro.app.market.listing.showLogin
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.navigation.showSnackbar
import com.galraro.app.market.sale.SaleViewModel
import com.galraro.sdk.model.Comment
import com.galraro.sdk.network.error.LoadingState
import kotlin.time.Instant
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char
import kotlinx.datetime.offsetAt

@Composable
fun CommentLayout(comment: Comment, onReport: (Comment) -> Unit) {
	Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
		// When the user, image or URL is missing, ProfileImage is still drawn, with an empty
		// string as its URL, so every row keeps the same indent.
		val avatarUrl = comment.user?.image?.getUrlOrNull() ?: ""
		ProfileImage(avatarUrl, modifier = Modifier.padding(8.dp))
		Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
			// A missing name or body is left out rather than drawn as a blank line.
			comment.user?.displayName?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
			comment.comment?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
			// The lambda captures this comment, so the caller learns which entry was reported.
			CommentReportString(date = comment.date) { onReport(comment) }
		}
	}
}

@Composable
fun CommentReportString(date: Instant?, onReport: () -> Unit) {
	Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
		// With no date, the row holds only the Report button.
		if (date != null) {
			// The pattern is the abbreviated English month, a space, the day, a comma and space,
			// then the year. It is rebuilt on each recomposition.
			val dtFormat = DateTimeComponents.Format {
				monthName(MonthNames.ENGLISH_ABBREVIATED)
				char(' ')
				day()
				chars(", ")
				year()
			}
			// The offset is taken at the comment's own instant, so a daylight-saving change is
			// applied as it stood then, not as it stands now.
			val offset = TimeZone.currentSystemDefault().offsetAt(date)
			Text(date.format(dtFormat, offset), style = MaterialTheme.typography.labelSmall)
		}
		TextButton(onClick = onReport) {
			Text("Report", style = MaterialTheme.typography.labelSmall)
		}
	}
}

@Composable
fun ColumnScope.CommentsList(comments: List<Comment>, onReport: (Comment) -> Unit) {
	// The list starts at the index just past the last item, so it first opens at the bottom, where
	// the newest comments are.
	val listState = rememberLazyListState(initialFirstVisibleItemIndex = comments.size)
	// Keep the newest comment in view whenever the list changes
	LaunchedEffect(comments) {
		// The effect restarts whenever a list unequal to the last one arrives, and that cancels
		// any scroll still running.
		listState.animateScrollToItem(comments.size)
	}
	// weight(1f) gives the list all the height left after the input row, which is why this needs
	// the ColumnScope receiver.
	LazyColumn(
		modifier = Modifier.weight(1f),
		contentPadding = PaddingValues(24.dp),
		verticalArrangement = Arrangement.spacedBy(16.dp),
		state = listState
	) {
		items(comments) { CommentLayout(it, onReport) }
	}
}

@Composable
fun CommentsScreen(
	screen: SharedAppState,
	comments: List<Comment>,
	canComment: Boolean,
	loadingState: LoadingState,
	viewModel: CommentViewModel = viewModel(),
	onReport: (Comment) -> Unit,
	onSubmit: suspend (comment: String, isAuth: Boolean) -> Unit
) {
	// Job is removed from the screen scope's context so that collection follows this composition's
	// lifetime, not the screen's Job.
	val comment by viewModel.enteredComment.collectAsState("", screen.coroutineScope.coroutineContext.minusKey(Job))
	val isAuth by screen.viewModel.authBroadcast.collectAsState()
	// This scope ends when the composable leaves. A submit still in flight is then cancelled, and
	// the text is not cleared.
	val scope = rememberCoroutineScope()
	Column(
		modifier = Modifier.fillMaxHeight(),
		verticalArrangement = Arrangement.SpaceBetween,
		horizontalAlignment = Alignment.Start
	) {
		CommentsList(comments, onReport)
		if (canComment) {
			Row(
				modifier = Modifier.padding(16.dp),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top
			) {
				// A guest sees a disabled field, and clicking it opens the login screen instead.
				TextField(
					comment,
					onValueChange = { viewModel.enteredComment.value = it },
					modifier = Modifier
						.weight(1f)
						.clip(RoundedCornerShape(50))
						.clickable(enabled = !isAuth) { screen.showLogin() },
					enabled = isAuth,
					placeholder = { Text(if (isAuth) "Add a comment" else "Log in to comment") }
				)
				IconButton(
					{
						scope.launch {
							// The button is enabled only when logged in, so true is passed for
							// isAuth.
							onSubmit(comment, true)
							// The text is cleared only if onSubmit returns normally. If it throws,
							// the typed comment stays.
							viewModel.enteredComment.value = ""
						}
					},
					enabled = loadingState != LoadingState.Loading && isAuth
				) {
					if (loadingState == LoadingState.Loading) {
						CircularProgressIndicator()
					} else {
						Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
					}
				}
			}
		}
	}
}

@Composable
fun ListingCommentsScreen(screen: SharedAppState, viewModel: ListingViewModel) {
	// Until the listing loads, state is null and nothing is drawn.
	val state by viewModel.listing.collectAsState(null, screen.coroutineScope.coroutineContext.minusKey(Job))
	val loadingState by viewModel.commentLoadingState.collectAsState()
	val comments = state?.comments
	val context = LocalContext.current
	val scope = rememberCoroutineScope()
	if (comments != null) {
		CommentsScreen(
			screen = screen,
			comments = comments,
			canComment = state?.actions?.comment ?: false,
			loadingState = loadingState,
			onReport = { comment ->
				// A guest is sent to log in, since only a user may report.
				if (!screen.viewModel.authBroadcast.value) {
					// Reports without an id are dropped silently.
					screen.showLogin()
				} else comment.id?.let { id ->
					scope.launch {
						// A failed report has shown its error dialog and throws; no success snackbar then.
						runCatching { ReportDialog.showCommentDialog(context, id, scope, viewModel.repo) }
							.onSuccess { showSnackbar(screen, context.getString(com.galraro.app.market.R.string.report_comment_success)) }
					}
				}
			},
			onSubmit = { comment, isAuth -> viewModel.postComment(comment, isAuth) }
		)
	}
}

@Composable
fun SaleCommentsScreen(screen: SharedAppState, viewModel: SaleViewModel) {
	val state by viewModel.purchase.collectAsState(null, screen.coroutineScope.coroutineContext.minusKey(Job))
	val loadingState by viewModel.commentLoadingState.collectAsState()
	val comments = state?.comments
	if (comments != null) {
		// Sales always allow commenting, and Report does nothing on this screen.
		CommentsScreen(
			screen = screen,
			comments = comments,
			canComment = true,
			loadingState = loadingState,
			onReport = { },
			onSubmit = { comment, isAuth -> viewModel.postComment(comment, isAuth) }
		)
	}
}
