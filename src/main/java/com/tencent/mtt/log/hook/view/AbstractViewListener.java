/*
 * Records a user interaction on a view as a UserActionRecord and passes it to
 * UserActionPlugin.INSTANCE.logAction, but only while the plugin is running. Subclasses call
 * handleEvent with an event name and parameters. For click, long-click, focus and drag, the
 * parameters carry a screen point: findViewAt picks the deepest view under it, and collectViewText
 * gathers nearby visible text. The record also holds the view's class name, resource entry name,
 * screen rectangle and an index path up to the root.
 */
package com.tencent.mtt.log.hook.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.TextView;

import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.util.StringUtil;

import java.lang.ref.WeakReference;

abstract class AbstractViewListener {
	
	/**
	 * Quote, backslash and control characters handed to StringUtil.replaceEach with an empty
	 * replacement in getViewText, because logAction places viewText inside a quoted JSON string
	 * built by concatenation.
	 */
	private static final String[] escapeChars = new String[] {		
		"\"", "\\", "\b", "\f", "\n", "\r", "\t"
	};
	
	static WeakReference lastViewRef = new WeakReference(null);
	private static View.AccessibilityDelegate accessibilityDelegate = null;
	
	/**
	 * Count of consecutive text searches that found nothing. Once it exceeds 10, getViewText
	 * returns an empty string for calls without oldValue and stops searching, so the count is no
	 * longer reset.
	 */
	private int emptyTextStreak = 0;
	
	protected View targetView = null;
	
	public AbstractViewListener(View parent) {
		super();
		targetView = parent;
	}

	/**
	 * Climbs generation levels up the parent chain: 0 returns v, 1 its parent, 2 the grandparent.
	 * It returns null when the chain ends early or the ancestor reached is not a View.
	 */
	private static View getAncestor(View v, int generation) {
		if (v == null || generation < 0) {
			return null;
		}
		
		if (generation == 0) {
			return v;
		}
		
		ViewParent parent = v.getParent();
		int index = 1;
		while (index < generation && parent != null) {
			parent = parent.getParent();
			++index;
		}
		if (parent instanceof View) {
			return (View)parent;
		} else {
			return null;
		}
	}
	
	/**
	 * Depth-first search in child index order: the first child containing the point wins even if a
	 * later sibling overlaps it. A group whose children all miss the point is returned itself, and
	 * null means the point lies outside rootView.
	 */
	private static View findViewAt(View rootView, int rawX, int rawY) {
		if (rootView == null) {
			return null;
		}
		
		if (!isPointInView(rawX, rawY, rootView)) {
			return null;
		}
		
		if (rootView instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup)rootView;
			
			int childCount = parent.getChildCount();
			
			for (int i=0; i<childCount; ++i) {
				View child = findViewAt(parent.getChildAt(i), rawX, rawY);
				if (child != null) {
					rootView = child;
					break;
				}
			}
		}
		
		return rootView;
	}
	
	final void handleEvent(String event, String oldValue, View view, Object... params) {
		if (!UserActionPlugin.INSTANCE.isRunning()) {
			return;
		}
		int x = -1;
		int y = -1;
		
		// Only these events carry a point: click, longClick and focus pass exactly (x, y), and
		// drag passes four values with the point last. Any other event or count leaves x and y at
		// -1, so without oldValue the text usually comes out empty.
		if ("click".equals(event) || "longClick".equals(event)) {
			if (params.length == 2) {
				x = (Integer)params[0];
				y = (Integer)params[1];
			}
		} else if ("drag".equals(event)) {
			if (params.length == 4) {
				x = (Integer)params[2];
				y = (Integer)params[3];
			}
		} else if ("focus".equals(event)) {
			if (params.length == 2) {
				x = (Integer)params[0];
				y = (Integer)params[1];
			}
		}
		
		// prepare fields
		UserActionRecord record = new UserActionRecord();
		record.action = event;
		
		// -------- params -------------------
		
		String pars = "";
		
		// Parameters are joined in order with commas and no spaces, e.g. a click at 120 and 340
		// gives 120,340; with no parameters the field is an empty string.
		if (params.length == 0) {
			// do nothing
		} else {
			StringBuilder pSB = new StringBuilder();
			for (int i = 0; i < params.length; i++) {
				Object param = params[i];
				pSB.append(param);
				if (i < params.length - 1) {
					pSB.append(",");
				}
			}
			pars = pSB.toString();
		}
		
		record.actionParams = pars;
		
		// -------- view text -------------------
		
		String text = getViewText(view, oldValue, x, y);
		record.viewText = text;
		
		// -------- view class ------------------
		
		if (view == null) {
			record.viewClass = "";
		} else {
			Class vCls = view.getClass();
			record.viewClass = vCls.getName();
		}
		
		// -------- view resource id ------------
		
		record.viewResourceId = getResourceName(view);
		
		// -------- view location ---------------
		
		if (view == null) {
			record.viewLocation = "";
		} else {
			int[] location = new int[2];
			view.getLocationOnScreen(location);
			
			StringBuilder sb = new StringBuilder();
			sb.append(location[0]).append(',').append(location[1]).append(',')
				.append(view.getWidth()).append(',').append(view.getHeight());
			
			record.viewLocation = sb.toString();
		}
		
		// -------- view xpath ------------------
		
		if (view == null) {
			record.xpath = "";
		} else {
			StringBuilder sb = new StringBuilder(80);
			buildViewPath(view, 0, sb);
			record.xpath = sb.toString();
		}
		
		// record the entry
		UserActionPlugin.INSTANCE.logAction(record, view);
	}
	
	/**
	 * 获取给定 <code>view</code> 的文本
	 * <ol>
	 * <li>1. 给定视图的文本
	 * <li>2. 给定视图 title 或内容描述
	 * <li>3. 1-2 步骤的子视图的文本内容
	 * </ol>
	 */
	final String getViewText(final View view, String oldValue, final int rawX, final int rawY) {
		if (view == null) {
			return "";
		}
		
		String content;
		
		if (oldValue == null) {
			if (emptyTextStreak > 10) {
				return "";
			}
			
			final View leafView = findViewAt(view, rawX, rawY);
			if (leafView == null) {
				Logger.debug("LOGSDK_AbstractAndroidViewListener", "getViewText, leafView is null");
				return "";
			}
			
			View decorView = getDecorView(view);
			if (decorView == null) {
				Logger.error("LOGSDK_AbstractAndroidViewListener", "getViewText, decorView is null");
				return "";
			}
			
			content = collectViewText(leafView, decorView);
			
			if (StringUtil.isEmpty(content)) {
				++emptyTextStreak;
			} else {
				emptyTextStreak = 0;
			}
		} else {
			content = oldValue;
		}
		
		content = StringUtil.replaceEach(content, escapeChars, "");
		
		if (StringUtil.isEmpty(content)) {
			content = "";
		}
		
		return content;
	}
	
	/**
	 * 从 <code>leafView</code> 起逐级向上（最多 3 级）收集祖先视图内的文本，
	 * 直到取得文本或祖先视图相对 <code>decorView</code> 过大
	 * <p>
	 * 
	 * @param leafView  触点处的视图
	 * @param decorView 最上层视图
	 * @return 收集到的文本
	 */
	private static String collectViewText(final View leafView, final View decorView) {
		View child = null;
		final StringBuilder sb = new StringBuilder();
		
		int i = 0;
		
		// from bottom to top
		while (sb.length() == 0 && i < 3) {
			final View ancestor = getAncestor(leafView, i);
			if (ancestor == null) {
				Logger.debug("LOGSDK_AbstractAndroidViewListener", "getViewText, no ancestor view found");
				break;
			}
			
			float ratio  = getViewSizeRatio(ancestor, decorView);
			// An ancestor of zero size, or one covering more than 70% of the top view's area, ends
			// the climb. For example, 540x960 over 1080x1920 is 0.25 and passes, while a 1080x1500
			// panel is about 0.78 and stops it.
			if (ratio <= 0 || ratio > 0.70f) {
				Logger.debug("LOGSDK_AbstractAndroidViewListener", "getViewText, ratio exceeding boundary: " + ratio);
				break;
			}
			
			// the previously searched ancestor is skipped
			extractTextRecursively(ancestor, child, sb, 0, 0);
			
			// The level just searched is passed as lastChild on the next round so its subtree is
			// not collected twice.
			child = ancestor;
			
			++i;
		}
		
		return sb.toString();
	}
	
	/**
	 * 返回 <code>view</code> 与 <code>decorView</code> 的面积比，无法计算时返回 -1
	 */
	private static float getViewSizeRatio(View view, View decorView) {
		float ratio = -1;
		
		if (view == null || decorView == null) {
			return -1;
		}
		
		// Areas come from the current laid-out sizes, so a zero-size decor view yields -1 and a
		// zero-size view yields 0; collectViewText stops on both.
		final float viewSize = view.getWidth() * view.getHeight();
		final float decorViewSize = decorView.getWidth() * decorView.getHeight();
		
		if (decorViewSize <= 0) {
			Logger.error("LOGSDK_AbstractAndroidViewListener", "getViewSizeRatio, decorViewSize is negative: " + decorViewSize);
			return -1;
		} else {
			ratio = viewSize / decorViewSize;
		}
		
		return ratio;
	}
	
	/**
	 * 找到 <code>child</code> 所在的最上层 View
	 */
	private static View getDecorView(View child) {
		if (child == null) {
			return null;
		}
		ViewParent parent = child.getParent();
		if (parent == null) {
			return null;
		}
		// A parent that is not a View means child is already the top view; otherwise the loop
		// climbs to the first View whose own parent is not a View.
		if (!(parent instanceof View)) {
			return child;
		}
		View decorView = null;
		while (parent instanceof View) {
			if (!(parent.getParent() instanceof View)) {
				decorView = (View)parent;
				break;
			} else {
				parent = parent.getParent();
			}
		}
		return decorView;
	}
	
	/**
	 * 获取给定 <code>v</code> 的
	 * <code>resource</code> 文本表示
	 */
	private static String getResourceName(final View v) {
		if (v == null) {
			return "";
		}
		
		String id = null;
		try {
			final int resId = v.getId();
			
			// Starts as the numeric id, so that string is returned when the id is not positive
			// (e.g. -1 for a view without an id) or when the lookup throws.
			id = String.valueOf(v.getId());
			
			if (resId > 0) {
				id = v.getResources().getResourceEntryName(resId);
			}
		} catch (Exception e) {
			Logger.exception("LOGSDK_AbstractAndroidViewListener", "getResourceString", e);
		}
		return id;
	}
	
	/**
	 * Appends the view's index in its parent, then recurses on the parent until a parent is not a
	 * ViewGroup. For example, child 2 of a group that is child 0 of the top view gives 2_0.
	 */
	private static StringBuilder buildViewPath(View child, int gen, StringBuilder sb) {
		ViewParent parent = child.getParent();
		if (parent instanceof ViewGroup) {
			if (sb.length() != 0) {
				sb.append("_");
			}
			
			ViewGroup actualParent = ((ViewGroup)parent);
			int index = actualParent.indexOfChild(child);
			sb.append(index);
			buildViewPath(actualParent, gen + 1, sb);
		}
		return sb;
	}
	
	private static boolean isPointInView(int rawX, int rawY, View view) {
		if (view == null) {
			return false;
		}
		
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// Bounds are half-open: a view at left 100 with width 50 contains x from 100 to 149, but
		// not 150.
		int parentLeft = location[0];
		int parentTop = location[1];
		int parentWidth = view.getWidth();
		int parentHeight = view.getHeight();
		
		if (rawX >= parentLeft && rawX < parentLeft + parentWidth
				&& rawY >= parentTop && rawY < parentTop + parentHeight) 
		{
			return true;
		}
		return false;
	}
	
	/**
	 * 提取给定 <code>view</code> 及其子视图的文本内容，保存到 textBuffer
	 * <p>
	 * 
	 * @param view                    视图
	 * @param lastChild               跳过的子视图
	 * @param textBuffer              文本缓存
	 * @param nominated               已收集的文本数，达到 4 时停止
	 * @param childrenGenerationLimit 递归深度，超过 6 时停止
	 * @return 收集后的文本数
	 */
	private static int extractTextRecursively(final View view, final View lastChild, final StringBuilder textBuffer, int nominated, int childrenGenerationLimit) {
		if (view == null) {
			return nominated;
		}
		
		if (childrenGenerationLimit > 6) {
			Logger.debug("LOGSDK_AbstractAndroidViewListener", "extractTextRecursively, too deep: " + childrenGenerationLimit);
			return nominated;
		}
		
		if (view.getVisibility() != View.VISIBLE) {
			Logger.debug("LOGSDK_AbstractAndroidViewListener", "extractTextRecursively, view is not visible");
			return nominated;
		}
		
		// 查找当前 view 的 text 或内容描述
		CharSequence content = null;
		
		if (view == null) {
			content = null;
		} else if(view instanceof TextView){
			content = ((TextView)view).getText();

			if(content == null || content.length() == 0 || content.toString().trim().isEmpty()) {
				if (view instanceof WebView) {
					content = ((WebView)view).getTitle();
				} else {
					content = view.getContentDescription();
				}
			}
		} else {
			if (view instanceof WebView) {
				content = ((WebView)view).getTitle();
			} else {
				content = view.getContentDescription();
			}
		}
		
		if (content != null) {
			String str = content.toString();
			boolean b = false;

			// Image data, http and https addresses, and text starting with a backslash-u whose
			// length is a multiple of six are left out. Other text is appended with a trailing
			// space and counts toward the limit of 4.
			b = str == null || str.startsWith("data:image") || str.startsWith("http:") || str.startsWith("https:");
			b = b || (str!=null && !str.isEmpty() && str.length()%6==0 && str.startsWith("\\u"));

			if (!b) {
				textBuffer.append(str);
				textBuffer.append(" ");
				++nominated;
			}
		}
		
		// 递归查找子视图的内容，size 限制最多5个
		if (view instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup)view;
			int count = parent.getChildCount();
			
			if (count > 0) {
				count = Math.min(parent.getChildCount(), 5);
				
				for (int i = 0; i < count; i++) {
					if (nominated >= 4) {
						break;
					}
					
					final View child = parent.getChildAt(i);
					
					if (child == lastChild) {
						// skip it
						continue;
					}
					
					// The same counter value is passed down and then raised per sibling, so the
					// cap of 6 bounds siblings and depth together. From 0, five children get 0 to
					// 4, and a child at 4 has its fourth child rejected at 7.
					nominated = extractTextRecursively(child, null, textBuffer, nominated, childrenGenerationLimit);
					// each later sibling is searched one level deeper
					childrenGenerationLimit++;
				}
			}
		}
		
		return nominated;
	}
}
