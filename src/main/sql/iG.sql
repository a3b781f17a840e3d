-- Source of the sample database that ships as asset iG.sqlite (and as db/iG.sqlite.01 to .43):
-- build/android.sh makes both from this file. A few lines stand in for each source that
-- ShabadDAO reads; the Gurmukhi is written in the ASCII font encoding that ShabadDAO's fixes use.
CREATE TABLE Shabad (
    ID INTEGER PRIMARY KEY,
    SHABAD_ID INTEGER,
    SOURCE_ID TEXT,
    ANG_ID INTEGER,
    LINE_ID INTEGER,
    GURMUKHI TEXT,
    FIRST_LETTERS TEXT,
    TRANSLITERATION TEXT,
    ENGLISH_TRANS TEXT,
    PUNJABI_TRANS TEXT,
    BHAV_ARTH TEXT,
    SHABAD_ARTH TEXT,
    VISHRAAM1 TEXT,
    RAAG_ID TEXT,
    WRITER_ID TEXT,
    RAAG TEXT,
    AUTHOR TEXT,
    SHABAD_NUM TEXT,
    VAAR_NO INTEGER DEFAULT 0,
    PAURI_NO INTEGER DEFAULT 0,
    BANI_PROSE TEXT,
    PROSE_KABIT_NO INTEGER DEFAULT 0,
    FAVORITE INTEGER DEFAULT 0,
    MSID INTEGER
);

CREATE TABLE kosh (
    word TEXT,
    meaning TEXT
);

-- Guru Granth Sahib: Japji Sahib (ang 1), Rehras Sahib, Kirtan Sohila, Sukhmani Sahib, Asa Di Vaar, Anand Sahib
INSERT INTO Shabad (ID, SHABAD_ID, SOURCE_ID, ANG_ID, LINE_ID, GURMUKHI, FIRST_LETTERS, TRANSLITERATION, ENGLISH_TRANS, BHAV_ARTH, SHABAD_ARTH, RAAG_ID, WRITER_ID, RAAG, AUTHOR, SHABAD_NUM, MSID) VALUES
(1, 1, 'SGGS', 1, 1, 'ies nwm sc ]', 'ins', 'Is naam sach', 'This Name is true.', 'Japji line 1, meaning', 'Japji line 1, word meaning', 'Jap', 'Guru Nanak Dev', 'jpu', 'gurU nwnk dyv', '1', 101),
(2, 1, 'SGGS', 1, 2, 'sc nwm sdw ]', 'sns', 'Sach naam sadaa', 'The true Name is for ever.', 'Japji line 2, meaning', 'Japji line 2, word meaning', 'Jap', 'Guru Nanak Dev', 'jpu', 'gurU nwnk dyv', '1', 101),
(386, 2, 'SGGS', 8, 1, 'so dru kyhw ]', 'sdk', 'So dar kehaa', 'Where is that door?', 'Rehras line 1, meaning', '', 'Asa', 'Guru Nanak Dev', 'Awsw', 'gurU nwnk dyv', '2', 102),
(534, 3, 'SGGS', 12, 1, 'jY Gir kIriq AwKIAY ]', 'jGkA', 'Jai ghar keerat aakheeai', 'In that house where praises are sung.', 'Sohila line 1, meaning', '', 'Gauri', 'Guru Nanak Dev', 'gauVI', 'gurU nwnk dyv', '3', 103),
(3519, 4, 'SGGS', 200, 1, 'mn hir nwm ismir ]', 'mhni', 'Man har naam simar', 'O mind, remember the Name.', 'unfixed meaning', '', 'Gauri', 'Guru Arjan Dev', 'gauVI', 'gurU Arjn dyv', '4', 104),
(11495, 5, 'SGGS', 262, 1, 'sukKmnI pMnw 1 pihlI ]', 'sp1p', 'Sukhmani page one, first', 'Sukhmani page 1, first line.', '', '', 'Gauri', 'Guru Arjan Dev', 'gauVI', 'gurU Arjn dyv', '5', 105),
(11584, 5, 'SGGS', 262, 2, 'sukKmnI pMnw 1 AKIrI ]', 'sp1A', 'Sukhmani page one, last', 'Sukhmani page 1, last line.', '', '', 'Gauri', 'Guru Arjan Dev', 'gauVI', 'gurU Arjn dyv', '5', 105),
(11585, 6, 'SGGS', 263, 1, 'sukKmnI pMnw 2 pihlI ]', 'sp2p', 'Sukhmani page two, first', 'Sukhmani page 2, first line.', '', '', 'Gauri', 'Guru Arjan Dev', 'gauVI', 'gurU Arjn dyv', '6', 106),
(20253, 7, 'SGGS', 462, 1, 'Awsw dI vwr slok ]', 'Advs', 'Aasaa dee vaar salok', 'Asa Di Vaar page 1, salok.', '', '', 'Asa', 'Guru Nanak Dev', 'Awsw', 'gurU nwnk dyv', '7', 107),
(20756, 7, 'SGGS', 463, 2, 'Awsw dI vwr pauVI ]', 'Advp', 'Aasaa dee vaar pauree', 'Asa Di Vaar page 1, pauri.', '', '', 'Asa', 'Guru Nanak Dev', 'Awsw', 'gurU nwnk dyv', '7', 107),
(20259, 8, 'SGGS', 463, 1, 'Awsw dI vwr pMnw 2 ]', 'Advp2', 'Aasaa dee vaar page two', 'Asa Di Vaar page 2.', '', '', 'Asa', 'Guru Nanak Dev', 'Awsw', 'gurU nwnk dyv', '8', 108),
(39128, 9, 'SGGS', 917, 1, 'AnMdu BieAw myrI mwey ]', 'ABmm', 'Anand bhaiaa meree maae', 'I am in bliss, O my mother.', '', '', 'Ramkali', 'Guru Amar Das', 'rwmklI', 'gurU Amrdws', '9', 109),
(39337, 9, 'SGGS', 922, 2, 'AnMdu pauVI 40 ]', 'Ap4', 'Anand pauree 40', 'Anand Sahib, pauri 40.', '', '', 'Ramkali', 'Guru Amar Das', 'rwmklI', 'gurU Amrdws', '9', 109),
(60327, 10, 'SGGS', 1429, 1, 'muMdwvxI ]', 'm', 'Mundaavanee', 'The seal.', '', '', 'Mundavani', 'Guru Arjan Dev', 'muMdwvxI', 'gurU Arjn dyv', '10', 110);

-- Dasam Granth: Jaap Sahib, Tav Prasad Savaiye, Benti Chaupai, and lines that updateDbToFixTypes mends
INSERT INTO Shabad (ID, SHABAD_ID, SOURCE_ID, ANG_ID, LINE_ID, GURMUKHI, FIRST_LETTERS, TRANSLITERATION, ENGLISH_TRANS, RAAG_ID, WRITER_ID, RAAG, AUTHOR, SHABAD_NUM, MSID) VALUES
(68297, 11, 'DasamGranth', 1, 1, 'CpY CMd ] pRswid ]', 'CCp', 'Chhapai chhand, prasaad', 'Chhapai stanza, by grace.', 'Jaap', 'Guru Gobind Singh', 'jwpu', 'gurU goibMd isMG', '11', 111),
(68358, 11, 'DasamGranth', 2, 2, 'nmo srb idAwly ] nmo srb pwly ]', 'nsinsp', 'Namo sarab diaale, namo sarab paale', 'Salutation to the kind one of all, salutation to the sustainer of all.', 'Jaap', 'Guru Gobind Singh', 'jwpu', 'gurU goibMd isMG', '11', 111),
(68434, 11, 'DasamGranth', 3, 3, 'nmo srb mwny ] smsqI inDwny ]', 'nsmsi', 'Namo sarab maane, samastee nidhaane', 'Salutation to the one honoured by all, the treasure of all.', 'Jaap', 'Guru Gobind Singh', 'jwpu', 'gurU goibMd isMG', '11', 111),
(68736, 12, 'DasamGranth', 10, 1, 'jwp swihb AKIrI ]', 'jsA', 'Jaap sahib, last', 'Jaap Sahib, last line.', 'Jaap', 'Guru Gobind Singh', 'jwpu', 'gurU goibMd isMG', '12', 112),
(68827, 13, 'DasamGranth', 12, 1, 'qÍ pRswid svXy ]', 'qps', 'Tav prasaad savaiye', 'Savaiye by your grace.', 'Savaiye', 'Guru Gobind Singh', 'svXy', 'gurU goibMd isMG', '13', 113),
(70109, 14, 'DasamGranth', 40, 1, 'iqlk jMJU rwKw pRB qw kw ]', 'ijrpqk', 'Tilak janjoo raakhaa prabh taa kaa', 'He kept their frontal mark and sacred thread.', 'Bachittar Natak', 'Guru Gobind Singh', 'bicqR nwtk', 'gurU goibMd isMG', '14', 114),
(77219, 15, 'DasamGranth', 60, 1, 'hmrI kro hwQ dY r`Cw ]', 'hkhdr', 'Hamaree karo haath dai rachhaa', 'Protect me with your own hand.', 'Chaupai', 'Guru Gobind Singh', 'cOpeI', 'gurU goibMd isMG', '15', 115),
(88585, 16, 'DasamGranth', 80, 1, 'cOpeI swihb pihlI ]', 'csp', 'Chaupai sahib, first', 'Chaupai Sahib, first line.', 'Chaupai', 'Guru Gobind Singh', 'cOpeI', 'gurU goibMd isMG', '16', 116),
(88637, 16, 'DasamGranth', 81, 2, 'cOpeI swihb AKIrI ]', 'csA', 'Chaupai sahib, last', 'Chaupai Sahib, last line.', 'Chaupai', 'Guru Gobind Singh', 'cOpeI', 'gurU goibMd isMG', '16', 116),
(92640, 17, 'DasamGranth', 100, 1, 'supn cirqR ]', 'sc', 'Supan charitr', 'A dream story.', 'Savaiye', 'Guru Gobind Singh', 'svXy', 'gurU goibMd isMG', '17', 117);

INSERT INTO kosh (word, meaning) VALUES
('nmo', 'salutation'),
('srb', 'all, of all'),
('idAwly', 'the kind one'),
('pwly', 'the sustainer'),
('nwm', 'the Name'),
('sc', 'true, truth'),
('sdw', 'for ever'),
('mn', 'mind');
