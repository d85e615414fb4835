/*
 * Shows a single checkbox in the archive-profile editor that decides whether dependent project
 * outputs go into the jar, with an HTML hint label above it. The constructor builds the layout
 * once. onEntry copies the profile's project-dependencies flag into the checkbox, and onExit
 * writes the checkbox back, so the profile rather than the panel holds the value between visits.
 * Both steps act only when the editor's profile is an AdfLibraryProfile; for any other profile
 * they leave the checkbox and the profile untouched.
 */
package oracle.adfdt.common.deploy.impl;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import oracle.ide.net.URLFactory;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.ide.webbrowser.BrowserRunner;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.RichHintLabel;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.deploy.jar.ArchiveEditor;

/**
 *
 * TEMPORARY PANEL - will be replaced by Library Dependencies panel
 * as descrived in bug 6852243.
 *
 */
public class TempOptionPanel extends DefaultTraversablePanel
{
	public TempOptionPanel()
	{
		// Any exception from building the layout is printed and swallowed, so construction never
		// throws, but the panel may then be only partly assembled.
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		this.setLayout(new BorderLayout());

		JPanel hintPanel = new JPanel();
		hintPanel.setLayout(new BorderLayout());
		hintPanel.setBorder(BorderFactory.createEmptyBorder(10, 5, 10, 5));
		// hintText is a field initializer, so it already exists when this constructor-time method
		// runs.
		hintPanel.add(hintText, BorderLayout.CENTER);
		hintText.setHtmlText(
			"THIS IS A TEMPORARY PANEL. Selecting the checkbox below causes all dependent project outputs to be included in the jar being built. It will be replaced shortly with the final Library Dependencies panel. See " +
			HREF_BUG +
			".");
		hintText.setForeground(Colors.HINT_TEXT);
		// Registers the handler under the action name used by the hint's link; when it fires, it
		// opens the fixed URL below in the IDE's browser runner.
		hintText.registerAction("bug6852243", new AbstractAction()
			{
				public void actionPerformed(ActionEvent e)
				{
					BrowserRunner helpRunner = BrowserRunner.getBrowserRunner();
					helpRunner.runBrowserOnURL(URLFactory.newURL("https://bugtracker.example/pls/bug/webbug_print.show?c_rptno=6852243"), null, null);
				}
			});
		this.add(hintPanel, BorderLayout.NORTH);
		JPanel subPanel = new JPanel();
		subPanel.setLayout(new BorderLayout());
		subPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		// The checkbox sits in NORTH at its preferred height, and the filler in CENTER absorbs the
		// remaining space, which keeps the checkbox at the top.
		subPanel.add(ckProjectDependencies, BorderLayout.NORTH);
		subPanel.add(fillerPanel, BorderLayout.CENTER);
		this.add(subPanel, BorderLayout.CENTER);

		ResourceUtils.resButton(ckProjectDependencies, 
			"Include All &Dependenct Project Outputs in the jar");

		// The filler's sizes set the page's minimum and preferred size, because the hint and
		// checkbox alone are small.
		fillerPanel.setMinimumSize(new java.awt.Dimension(200, 100));
		fillerPanel.setPreferredSize(new java.awt.Dimension(220, 200));
		
		setHelpID("f1_adflibjar_dep_adf_html");
	}

	/**
	 * Set the initial state of the UI based on the information in the Profile
	 * (TraversalContext tc in this case)
	 */
	public void onEntry(TraversableContext tc)
	{
		// The base class handles entry first; the checkbox is then set from the profile.
		super.onEntry(tc);

		ArchiveProfile profile = ArchiveEditor.getArchiveProfile(tc);
		// For any other profile type, the checkbox keeps whatever state it already had.
		if (profile instanceof AdfLibraryProfile)
		{
			AdfLibraryProfile p = (AdfLibraryProfile)profile;
			this.ckProjectDependencies.setSelected(p.isProjectDependencies());
		}
	}

	/**
	 * Store the values of this UI in the Profile (TraversableContext tc in this
	 * case)
	 */
	public void onExit(TraversableContext tc) throws TraversalException
	{
		// The profile changes only here, so toggling the checkbox has no effect until the page is
		// left.
		super.onExit(tc);
		ArchiveProfile profile = ArchiveEditor.getArchiveProfile(tc);
		if (profile instanceof AdfLibraryProfile)
		{
			AdfLibraryProfile p = (AdfLibraryProfile)profile;
			p.setProjectDependencies(this.ckProjectDependencies.isSelected());
		}
	}

	//~ Field Section ----------------------------------------------------------

	private RichHintLabel hintText = new RichHintLabel();
	private JCheckBox ckProjectDependencies = new JCheckBox();
	private JPanel fillerPanel = new JPanel();

	/**
	 * HTML anchor that is concatenated into the hint text in jbInit.
	 */
	private static final String HREF_BUG = "<a href=\"http:bug6852243\">bug 6852243</a>";
}
