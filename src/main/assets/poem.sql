CREATE TABLE poem(id INTEGER PRIMARY KEY AUTOINCREMENT,type INTEGER DEFAULT 0,title TEXT,zuozhe TEXT DEFAULT '',chaodai TEXT,gushi TEXT,mingju TEXT DEFAULT '',detail TEXT DEFAULT '',isread INTEGER DEFAULT 0,iscollect INTEGER DEFAULT 0);
CREATE TABLE sound(id INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT,author TEXT,chaodai TEXT,sound TEXT);
INSERT INTO poem(title,zuozhe,chaodai,gushi,mingju,detail) VALUES('關雎','佚名','先秦','關關雎鳩，在河之洲。窈窕淑女，君子好逑。
參差荇菜，左右流之。窈窕淑女，寤寐求之。','窈窕淑女，君子好逑。','<p>《詩經》首篇，寫君子對淑女的思慕。</p>');
INSERT INTO poem(title,zuozhe,chaodai,gushi,mingju,detail) VALUES('蒹葭','佚名','先秦','蒹葭蒼蒼，白露為霜。所謂伊人，在水一方。','所謂伊人，在水一方。','<p>寫對伊人的追尋。</p>');
INSERT INTO poem(title,zuozhe,chaodai,gushi,mingju,detail) VALUES('靜夜思','李白','唐','床前明月光，疑是地上霜。
舉頭望明月，低頭思故鄉。','舉頭望明月，低頭思故鄉。','<p>寫客中望月思鄉。</p>');
INSERT INTO poem(title,zuozhe,chaodai,gushi,mingju,detail) VALUES('春曉','孟浩然','唐','春眠不覺曉，處處聞啼鳥。
夜來風雨聲，花落知多少。','春眠不覺曉，處處聞啼鳥。','<p>寫春日清晨的所聞所想。</p>');
INSERT INTO poem(title,zuozhe,chaodai,gushi,mingju,detail) VALUES('登鸛雀樓','王之渙','唐','白日依山盡，黃河入海流。
欲窮千里目，更上一層樓。','欲窮千里目，更上一層樓。','<p>登樓遠望，寓登高之理。</p>');
INSERT INTO poem(title,zuozhe,chaodai,gushi,mingju,detail) VALUES('題西林壁','蘇軾','宋','橫看成嶺側成峰，遠近高低各不同。
不識廬山真面目，只緣身在此山中。','不識廬山真面目，只緣身在此山中。','<p>借廬山說明當局者迷。</p>');
INSERT INTO poem(title,zuozhe,chaodai,gushi,mingju,detail) VALUES('元日','王安石','宋','爆竹聲中一歲除，春風送暖入屠蘇。
千門萬戶曈曈日，總把新桃換舊符。','爆竹聲中一歲除，春風送暖入屠蘇。','<p>寫新年元日的熱鬧景象。</p>');
INSERT INTO poem(type,title,chaodai,gushi) VALUES(1,'李白','唐','李白，字太白，唐代詩人，世稱「詩仙」。');
INSERT INTO poem(type,title,chaodai,gushi) VALUES(1,'孟浩然','唐','孟浩然，襄陽人，唐代山水田園詩人。');
INSERT INTO poem(type,title,chaodai,gushi) VALUES(1,'王之渙','唐','王之渙，字季凌，盛唐詩人。');
INSERT INTO poem(type,title,chaodai,gushi) VALUES(1,'蘇軾','宋','蘇軾，字子瞻，號東坡居士，北宋文學家。');
INSERT INTO poem(type,title,chaodai,gushi) VALUES(1,'王安石','宋','王安石，字介甫，北宋政治家、文學家。');
INSERT INTO sound(title,author,chaodai,sound) VALUES('靜夜思','李白','唐','http://localhost/sound/jingyesi.mp3');
